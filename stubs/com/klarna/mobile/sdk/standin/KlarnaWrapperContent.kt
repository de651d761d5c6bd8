/*
 * Stand-in for the provider's payments wrapper page (index.html, loaded from its CDN by the
 * SDK's assets controller): a plain local page, no host. It answers each "actionToComponent"
 * message of the SDK with an "actionToNative" message for the same action. Like the other
 * payment stand-ins it never approves: authorize, reauthorize and finalize answer not approved.
 * Initialize without a client token answers with an error, as the provider does.
 */
package com.klarna.mobile.sdk.standin

internal object KlarnaWrapperContent {

    const val INDEX_HTML = """<!DOCTYPE html>
<html>
<head><meta charset="utf-8"><meta name="viewport" content="width=device-width"></head>
<body>
<div id="klarna-payments"></div>
<script>
window.__KlarnaNativeHookReceive = function (message) {
  if (message.action !== "actionToComponent") return;
  var params = message.params || {};
  var answer = { actionType: params.actionType };
  switch (params.actionType) {
    case "initialize":
      if (!params.clientToken) {
        answer.errorName = "InvalidClientTokenError";
        answer.errorMessage = "The client token is missing.";
        answer.isFatal = "true";
      }
      break;
    case "load":
    case "loadPaymentReview":
      answer.showForm = "true";
      document.getElementById("klarna-payments").textContent = "Klarna";
      break;
    default:
      answer.approved = "false";
      answer.showForm = "true";
  }
  KlarnaNativeHook.postMessage(JSON.stringify({
    action: "actionToNative",
    sender: message.receiver,
    receiver: message.sender,
    messageId: message.messageId,
    params: answer
  }));
};
</script>
</body>
</html>"""
}
