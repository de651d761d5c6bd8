// Stand-in for Zendesk support-core (com.zendesk.service), which is not served here.
package com.zendesk.service;

/** The result of a Zendesk call. */
public abstract class ZendeskCallback<T> {

    public abstract void onSuccess(T result);

    public abstract void onError(ErrorResponse error);
}
