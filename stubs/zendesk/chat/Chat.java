// Stand-in for Zendesk Chat SDK v2 (com.zendesk:chat), which is not served here. Chat is never set
// up, so no providers are given and nothing is sent.
package zendesk.chat;

public final class Chat {
    public static final Chat INSTANCE = new Chat();

    private Chat() {
    }

    /** The chat providers, or null while chat is not set up, which it never is here. */
    public Providers providers() {
        return null;
    }
}
