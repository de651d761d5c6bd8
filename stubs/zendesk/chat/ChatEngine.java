// Stand-in for Zendesk Chat SDK v2 (com.zendesk:chat), which is not served here. Chat is never set
// up, so no providers are given and nothing is sent.
package zendesk.chat;

import zendesk.messaging.Engine;

/** The engine that puts the chat into the messaging screen. */
public final class ChatEngine implements Engine {

    private ChatEngine() {
    }

    public static Engine engine() {
        return new ChatEngine();
    }
}
