/*
 * Stand-in for the outside card-form SDK com.checkout.android_sdk (not in the tree, not served):
 * the card form view. Its page (in a one-page ViewPager, as in the SDK) holds a toolbar, the
 * accepted-cards label, card number, expiry, CVC and the pay button; ids are looked up by name in
 * the app's resource table. Submitting checks the card with Utils.CardUtils and asks the local
 * TokenisationService stand-in for a token.
 */
package com.checkout.android_sdk;

import android.content.Context;
import android.text.InputType;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.checkout.android_sdk.network.NetworkError;
import com.checkout.android_sdk.network.TokenisationService;

import java.util.Arrays;

public class PaymentForm extends LinearLayout {

    public interface PaymentFormCallback {
        void onFormSubmit();

        void onTokenGenerated(Response.CardTokenisationResponse response);

        void onError(Response.CardTokenisationFail response);

        void onNetworkError(NetworkError error);

        /**
         * Nothing in this stub ever calls onBackPressed, since its toolbar is a plain View with no
         * back arrow; the SDK's form calls it when the user goes back from the form.
         */
        void onBackPressed();
    }

    public PaymentFormCallback mSubmitFormListener;

    private Utils.Environment environment = Utils.Environment.SANDBOX;
    private String key;
    private Utils.CardUtils.Cards[] acceptedCards = Utils.CardUtils.Cards.values();

    private final LinearLayout page;
    private final TextView acceptedLabel;
    private final EditText cardInput;
    private final EditText monthInput;
    private final EditText yearInput;
    private final EditText cvvInput;
    private final Button payButton;

    public PaymentForm(Context context) {
        this(context, null);
    }

    public PaymentForm(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        page = new LinearLayout(context);
        page.setOrientation(VERTICAL);
        View toolbar = new View(context);
        toolbar.setId(id("my_toolbar"));
        page.addView(toolbar);
        acceptedLabel = new TextView(context);
        acceptedLabel.setId(id("accepted_card_helper"));
        page.addView(acceptedLabel);
        cardInput = field(context, "card_input");
        monthInput = field(context, "month_input");
        yearInput = field(context, "year_input");
        cvvInput = field(context, "cvv_input");
        payButton = new Button(context);
        payButton.setId(id("pay_button"));
        payButton.setOnClickListener(v -> submit());
        page.addView(payButton);
        ViewPager pager = new ViewPager(context);
        pager.setId(id("view_pager"));
        pager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return 1;
            }

            @Override
            public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
                return view == object;
            }

            @NonNull
            @Override
            public Object instantiateItem(@NonNull ViewGroup container, int position) {
                container.addView(page);
                return page;
            }

            @Override
            public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
                container.removeView((View) object);
            }
        });
        addView(pager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    private int id(String name) {
        int id = getResources().getIdentifier(name, "id", getContext().getPackageName());
        return id != 0 ? id : View.generateViewId();
    }

    private EditText field(Context context, String name) {
        EditText editText = new EditText(context);
        editText.setId(id(name));
        editText.setInputType(InputType.TYPE_CLASS_NUMBER);
        page.addView(editText);
        return editText;
    }

    public void setAcceptedCard(Utils.CardUtils.Cards[] cards) {
        acceptedCards = cards;
    }

    public void setAcceptedCardsLabel(String label) {
        acceptedLabel.setText(label);
    }

    public void setCardLabel(String label) {
        cardInput.setHint(label);
    }

    public void setDateLabel(String label) {
        monthInput.setHint(label);
    }

    public void setCvvLabel(String label) {
        cvvInput.setHint(label);
    }

    /**
     * The argument is ignored and no billing fields exist in this stub, unlike the SDK's form,
     * where includeBilling decides whether a billing-details section is offered.
     */
    public void includeBilling(boolean include) {
    }

    public void setPayButtonText(String text) {
        payButton.setText(text);
    }

    public void setPayButtonLayout(LinearLayout.LayoutParams params) {
        payButton.setLayoutParams(params);
    }

    public void setEnvironment(Utils.Environment environment) {
        this.environment = environment;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public void clearForm() {
        cardInput.setText("");
        monthInput.setText("");
        yearInput.setText("");
        cvvInput.setText("");
    }

    /** Checks the fields; an invalid one gets an error and no callback is made. */
    private void submit() {
        String number = cardInput.getText().toString();
        Utils.CardUtils.Cards type = Utils.CardUtils.getType(number);
        boolean valid = true;
        if (!Utils.CardUtils.isValidCard(number) || !Arrays.asList(acceptedCards).contains(type)) {
            cardInput.setError(cardInput.getHint());
            valid = false;
        }
        if (!Utils.CardUtils.isValidDate(monthInput.getText().toString(), yearInput.getText().toString())) {
            monthInput.setError(monthInput.getHint());
            valid = false;
        }
        if (!Utils.CardUtils.isValidCvv(cvvInput.getText().toString(), type)) {
            cvvInput.setError(cvvInput.getHint());
            valid = false;
        }
        if (!valid || mSubmitFormListener == null) return;
        final PaymentFormCallback callback = mSubmitFormListener;
        callback.onFormSubmit();
        TokenisationService.tokenise(environment, key, number, monthInput.getText().toString(),
                yearInput.getText().toString(), cvvInput.getText().toString(),
                new TokenisationService.Listener() {
                    @Override
                    public void onSuccess(Response.CardTokenisationResponse response) {
                        post(() -> callback.onTokenGenerated(response));
                    }

                    @Override
                    public void onFail(Response.CardTokenisationFail fail) {
                        post(() -> callback.onError(fail));
                    }

                    @Override
                    public void onNetworkError(NetworkError error) {
                        post(() -> callback.onNetworkError(error));
                    }
                });
    }
}
