// Stand-in for Zendesk Chat SDK v2 (com.zendesk:chat), which is not served here. Chat is never set
// up, so no providers are given and nothing is sent.
package zendesk.chat;

/** The chat account, with whether agents are online. */
public class Account {
    private final AccountStatus status;

    Account(AccountStatus status) {
        this.status = status;
    }

    public AccountStatus getStatus() {
        return status;
    }
}
