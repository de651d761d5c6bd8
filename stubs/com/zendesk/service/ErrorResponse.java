// Stand-in for Zendesk support-core (com.zendesk.service), which is not served here.
package com.zendesk.service;

/** Why a Zendesk call failed. */
public interface ErrorResponse {
}
