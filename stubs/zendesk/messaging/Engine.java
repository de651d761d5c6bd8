// Stand-in for Zendesk Messaging (com.zendesk:messaging), which is not served here. No chat screen
// is shown.
package zendesk.messaging;

/** Something that answers in the messaging screen, for example the chat. */
public interface Engine {
}
