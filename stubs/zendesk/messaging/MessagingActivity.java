// Stand-in for Zendesk Messaging (com.zendesk:messaging), which is not served here. No chat screen
// is shown.
package zendesk.messaging;

import android.content.Context;

/** The messaging screen. */
public final class MessagingActivity {

    private MessagingActivity() {
    }

    public static Builder builder() {
        return new Builder();
    }

    public static final class Builder {

        public Builder withEngines(Engine... engines) {
            return this;
        }

        /** Would open the messaging screen; with no chat service here nothing is shown. */
        public void show(Context context, Object... configurations) {
        }
    }
}
