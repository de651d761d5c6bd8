// Stand-in for Zendesk Chat SDK v2 (com.zendesk:chat), which is not served here. Chat is never set
// up, so no providers are given and nothing is sent.
package zendesk.chat;

import com.zendesk.service.ZendeskCallback;

public interface ProfileProvider {

    void setVisitorInfo(VisitorInfo visitorInfo, ZendeskCallback<Void> callback);
}
