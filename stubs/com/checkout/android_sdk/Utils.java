/*
 * Stand-in for the outside card-form SDK com.checkout.android_sdk (not in the tree, not served):
 * Utils.Environment and Utils.CardUtils, whose card checks (Luhn, brand by prefix, expiry, CVC
 * length) do the real work for PaymentForm.
 */
package com.checkout.android_sdk;

import java.util.Calendar;

public class Utils {

    /** Which tokenisation service the form talks to. */
    public enum Environment {
        LIVE,
        SANDBOX
    }

    public static class CardUtils {

        /** Card brands: number prefixes, number lengths, CVC length. */
        public enum Cards {
            VISA(new String[]{"4"}, new int[]{13, 16, 19}, 3),
            MASTERCARD(new String[]{"51", "52", "53", "54", "55", "2221-2720"}, new int[]{16}, 3),
            AMEX(new String[]{"34", "37"}, new int[]{15}, 4),
            DISCOVER(new String[]{"6011", "65", "644-649"}, new int[]{16, 19}, 3),
            DINERSCLUB(new String[]{"36", "38", "300-305"}, new int[]{14}, 3),
            JCB(new String[]{"3528-3589"}, new int[]{16}, 3),
            DEFAULT(new String[]{}, new int[]{16}, 3);

            public final String[] prefixes;
            public final int[] lengths;
            public final int cvvLength;

            Cards(String[] prefixes, int[] lengths, int cvvLength) {
                this.prefixes = prefixes;
                this.lengths = lengths;
                this.cvvLength = cvvLength;
            }

            boolean matches(String number) {
                for (String prefix : prefixes) {
                    int dash = prefix.indexOf('-');
                    if (dash < 0) {
                        if (number.startsWith(prefix)) return true;
                    } else {
                        String low = prefix.substring(0, dash);
                        String high = prefix.substring(dash + 1);
                        if (number.length() < low.length()) continue;
                        int head = Integer.parseInt(number.substring(0, low.length()));
                        if (head >= Integer.parseInt(low) && head <= Integer.parseInt(high)) return true;
                    }
                }
                return false;
            }
        }

        public static String sanitizeEntry(String entry) {
            return entry == null ? "" : entry.replaceAll("[^0-9]", "");
        }

        /** Brand by prefix; DEFAULT when no brand matches. */
        public static Cards getType(String number) {
            String digits = sanitizeEntry(number);
            for (Cards card : Cards.values()) {
                if (card != Cards.DEFAULT && card.matches(digits)) return card;
            }
            return Cards.DEFAULT;
        }

        /** Luhn checksum over the digits. */
        public static boolean luhnCheck(String number) {
            String digits = sanitizeEntry(number);
            if (digits.isEmpty()) return false;
            int sum = 0;
            boolean doubled = false;
            for (int i = digits.length() - 1; i >= 0; i--) {
                int d = digits.charAt(i) - '0';
                if (doubled) {
                    d *= 2;
                    if (d > 9) d -= 9;
                }
                sum += d;
                doubled = !doubled;
            }
            return sum % 10 == 0;
        }

        /** A known brand, one of its lengths, and a passing Luhn checksum. */
        public static boolean isValidCard(String number) {
            String digits = sanitizeEntry(number);
            Cards type = getType(digits);
            if (type == Cards.DEFAULT) return false;
            boolean lengthOk = false;
            for (int length : type.lengths) {
                if (digits.length() == length) lengthOk = true;
            }
            return lengthOk && luhnCheck(digits);
        }

        /** Month 1-12, two- or four-digit year, not before the current month. */
        public static boolean isValidDate(String month, String year) {
            try {
                int m = Integer.parseInt(sanitizeEntry(month));
                int y = Integer.parseInt(sanitizeEntry(year));
                if (m < 1 || m > 12) return false;
                if (y < 100) y += 2000;
                Calendar now = Calendar.getInstance();
                int thisYear = now.get(Calendar.YEAR);
                int thisMonth = now.get(Calendar.MONTH) + 1;
                return y > thisYear || (y == thisYear && m >= thisMonth);
            } catch (NumberFormatException e) {
                return false;
            }
        }

        /** The CVC length the brand asks for (4 for AMEX, else 3). */
        public static boolean isValidCvv(String cvv, Cards card) {
            String digits = sanitizeEntry(cvv);
            return digits.length() == (card == null ? Cards.DEFAULT : card).cvvLength && digits.equals(cvv);
        }
    }
}
