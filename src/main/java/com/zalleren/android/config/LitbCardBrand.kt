package com.zalleren.android.config

import androidx.annotation.DrawableRes
import com.zalleren.android.R

/**
 * The card brands of the card payment form: the code the payment methods use, the name and mark
 * shown, the number prefixes that tell the brand and the lengths of its security code. A Diners
 * Club number may also be a Cartes Bancaires card, so a number with a Diners prefix gives
 * DinersClub_CarteBancaire and the user picks one of the two.
 */
enum class LitbCardBrand(
    val code: String,
    val displayName: String,
    @DrawableRes val icon: Int,
    private val cvcLengths: Set<Int>,
    private val prefixes: List<String>
) {
    Visa("VISA", "Visa", R.drawable.card_brand_visa, setOf(3), listOf("4")),
    MasterCard(
        "MASTERCARD", "Mastercard", R.drawable.card_brand_mastercard, setOf(3),
        listOf("51", "52", "53", "54", "55", "222", "223", "224", "225", "226", "227", "23", "24", "25", "26", "270", "271", "2720")
    ),
    AmericanExpress("AMEX", "American Express", R.drawable.card_brand_amex, setOf(3, 4), listOf("34", "37")),
    Discover("DISCOVER", "Discover", R.drawable.card_brand_discover, setOf(3), listOf("60", "64", "65")),
    JCB("JCB", "JCB", R.drawable.card_brand_jcb, setOf(3), listOf("35")),
    DinersClub("DINERS", "Diners Club", R.drawable.card_brand_diners, setOf(3), emptyList()),
    CarteBancaire("CB", "Cartes Bancaires", R.drawable.card_brand_cartes_bancaires, setOf(3), emptyList()),
    DinersClub_CarteBancaire(
        "DINERS_CB", "Diners Club / Cartes Bancaires", R.drawable.card_brand_diners, setOf(3),
        listOf("300", "301", "302", "303", "304", "305", "309", "36", "38", "39")
    ),
    UnionPay("UNIONPAY", "UnionPay", R.drawable.card_brand_unionpay, setOf(3), listOf("62", "81")),
    Unknown("UNKNOWN", "Unknown", R.drawable.card_brand_unknown, setOf(3, 4), emptyList());

    val maxCvcLength: Int
        get() = cvcLengths.maxOrNull() ?: 3

    fun isValidCvc(cvc: String?): Boolean {
        val trimmed = cvc?.trim() ?: return false
        return trimmed.all { it.isDigit() } && trimmed.length in cvcLengths
    }

    companion object {

        /** The brand whose longest matching prefix starts the number; Unknown when none does. */
        fun fromCardNumber(cardNumber: String?): LitbCardBrand {
            val digits = cardNumber?.filter { it.isDigit() } ?: return Unknown
            if (digits.isEmpty()) return Unknown
            var best: LitbCardBrand = Unknown
            var bestLength = 0
            for (brand in values()) {
                for (prefix in brand.prefixes) {
                    if (prefix.length > bestLength && digits.startsWith(prefix)) {
                        best = brand
                        bestLength = prefix.length
                    }
                }
            }
            return best
        }

        fun fromCode(code: String?): LitbCardBrand {
            return values().firstOrNull { it.code.equals(code, ignoreCase = true) } ?: Unknown
        }

        /**
         * Month and four-digit year of an expiry date typed as MM/YY (or MMYY); null when it is
         * not a date of that form.
         */
        fun getValidDateFields(date: String?): Pair<Int, Int>? {
            val digits = date?.filter { it.isDigit() } ?: return null
            if (digits.length != 4) return null
            val month = digits.substring(0, 2).toInt()
            val year = 2000 + digits.substring(2, 4).toInt()
            if (month !in 1..12) return null
            return Pair(month, year)
        }
    }
}
