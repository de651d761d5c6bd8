package com.velsatia.protoapi.common;

import com.google.protobuf.Internal;

/**
 * Wire enum for the kind of tax code or identity document. The numbers 0 to 7 are contiguous, and
 * 0 is the default for an unset field.
 */
public enum TaxCodeOrIdCardTypeEnum
        implements Internal.EnumLite {
    /**
     * <code>CODE_TYPE_UNKNOWN = 0;</code>
     */
    CODE_TYPE_UNKNOWN(0),
    /**
     * <code>CPF = 1;</code>
     */
    CPF(1),
    /**
     * <code>CNPJ = 2;</code>
     */
    CNPJ(2),
    /**
     * <code>CUIL = 3;</code>
     */
    CUIL(3),
    /**
     * <code>CUIT = 4;</code>
     */
    CUIT(4),
    /**
     * <code>PERSONAL_ID_NUMBER = 5;</code>
     */
    PERSONAL_ID_NUMBER(5),
    /**
     * <code>VAT_ID_NUMBER = 6;</code>
     */
    VAT_ID_NUMBER(6),
    /**
     * <code>CURP = 7;</code>
     */
    CURP(7),
    /**
     * UNRECOGNIZED is never returned by forNumber. Its -1 exists only to satisfy the constructor
     * and is hidden by getNumber.
     */
    UNRECOGNIZED(-1),
    ;

    /**
     * <code>CODE_TYPE_UNKNOWN = 0;</code>
     */
    public static final int CODE_TYPE_UNKNOWN_VALUE = 0;
    /**
     * <code>CPF = 1;</code>
     */
    public static final int CPF_VALUE = 1;
    /**
     * <code>CNPJ = 2;</code>
     */
    public static final int CNPJ_VALUE = 2;
    /**
     * <code>CUIL = 3;</code>
     */
    public static final int CUIL_VALUE = 3;
    /**
     * <code>CUIT = 4;</code>
     */
    public static final int CUIT_VALUE = 4;
    /**
     * <code>PERSONAL_ID_NUMBER = 5;</code>
     */
    public static final int PERSONAL_ID_NUMBER_VALUE = 5;
    /**
     * <code>VAT_ID_NUMBER = 6;</code>
     */
    public static final int VAT_ID_NUMBER_VALUE = 6;
    /**
     * <code>CURP = 7;</code>
     */
    public static final int CURP_VALUE = 7;


    @Override
    public final int getNumber() {
        // Calling getNumber on UNRECOGNIZED throws IllegalArgumentException, so it can't be
        // written back to the wire as -1.
        if (this == UNRECOGNIZED) {
            throw new IllegalArgumentException(
                    "Can't get the number of an unknown enum value.");
        }
        return value;
    }

    /**
     * @param value The numeric wire value of the corresponding enum entry.
     * @return The enum associated with the given numeric wire value.
     * @deprecated Use {@link #forNumber(int)} instead.
     */
    @Deprecated
    public static TaxCodeOrIdCardTypeEnum valueOf(int value) {
        return forNumber(value);
    }

    /**
     * @param value The numeric wire value of the corresponding enum entry.
     * @return The enum associated with the given numeric wire value.
     */
    public static TaxCodeOrIdCardTypeEnum forNumber(int value) {
        // Adding a constant also needs a case here. Without one, that number reads back as null
        // and fails the verifier.
        switch (value) {
            case 0: return CODE_TYPE_UNKNOWN;
            case 1: return CPF;
            case 2: return CNPJ;
            case 3: return CUIL;
            case 4: return CUIT;
            case 5: return PERSONAL_ID_NUMBER;
            case 6: return VAT_ID_NUMBER;
            case 7: return CURP;
            // Negative numbers and numbers above 7 return null rather than a constant.
            default: return null;
        }
    }

    public static Internal.EnumLiteMap<TaxCodeOrIdCardTypeEnum>
    internalGetValueMap() {
        return internalValueMap;
    }
    private static final Internal.EnumLiteMap<
            TaxCodeOrIdCardTypeEnum> internalValueMap =
            new Internal.EnumLiteMap<TaxCodeOrIdCardTypeEnum>() {
                @Override
                public TaxCodeOrIdCardTypeEnum findValueByNumber(int number) {
                    return TaxCodeOrIdCardTypeEnum.forNumber(number);
                }
            };

    public static Internal.EnumVerifier
    internalGetVerifier() {
        return TaxCodeOrIdCardTypeEnumVerifier.INSTANCE;
    }

    public static final class TaxCodeOrIdCardTypeEnumVerifier implements
            Internal.EnumVerifier {
        public static final Internal.EnumVerifier
                INSTANCE = new TaxCodeOrIdCardTypeEnumVerifier();

        private TaxCodeOrIdCardTypeEnumVerifier() {}

        @Override
        public boolean isInRange(int number) {
            // The range check is defined by forNumber, so it stays in step with the switch
            // automatically.
            return TaxCodeOrIdCardTypeEnum.forNumber(number) != null;
        }
    };

    private final int value;

    private TaxCodeOrIdCardTypeEnum(int value) {
        this.value = value;
    }

}
