// Stand-in for Zendesk Chat SDK v2 (com.zendesk:chat), which is not served here. Chat is never set
// up, so no providers are given and nothing is sent.
package zendesk.chat;

/** The visitor's name, email and phone, shown to agents. */
public class VisitorInfo {

    VisitorInfo() {
    }

    public static Builder builder() {
        return new Builder();
    }

    public static class Builder {

        public Builder withName(String name) {
            return this;
        }

        public Builder withEmail(String email) {
            return this;
        }

        public Builder withPhoneNumber(String phoneNumber) {
            return this;
        }

        public VisitorInfo build() {
            return new VisitorInfo();
        }
    }
}
