// Stand-in for Zendesk Chat SDK v2 (com.zendesk:chat), which is not served here. Chat is never set
// up, so no providers are given and nothing is sent.
package zendesk.chat;

/** Which pre-chat form fields the chat screen asks for. */
public class ChatConfiguration {

    ChatConfiguration() {
    }

    public static Builder builder() {
        return new Builder();
    }

    public static class Builder {

        public Builder withDepartmentFieldStatus(PreChatFormFieldStatus status) {
            return this;
        }

        public Builder withEmailFieldStatus(PreChatFormFieldStatus status) {
            return this;
        }

        public Builder withNameFieldStatus(PreChatFormFieldStatus status) {
            return this;
        }

        public Builder withPhoneFieldStatus(PreChatFormFieldStatus status) {
            return this;
        }

        public ChatConfiguration build() {
            return new ChatConfiguration();
        }
    }
}
