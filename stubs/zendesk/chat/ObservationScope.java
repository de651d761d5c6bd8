// Stand-in for Zendesk Chat SDK v2 (com.zendesk:chat), which is not served here. Chat is never set
// up, so no providers are given and nothing is sent.
package zendesk.chat;

/** Groups chat observers so they can all be stopped at once; the stand-in has none. */
public class ObservationScope {

    public void cancel() {
    }
}
