/*
 * Maps the fixed wire numbers 0 to 7 of a lite protobuf enum to constants, with UNRECOGNIZED
 * covering any number outside that set. forNumber is the single lookup: the value map and the
 * verifier both delegate to it, so all three agree on which numbers are known. getNumber gives the
 * reverse mapping and refuses UNRECOGNIZED.
 */
package com.velsatia.protoapi.address;

public enum TaxCodeOrIdCardTypeEnum
	implements com.google.protobuf.Internal.EnumLite {
	/**
	 * <code>UNKNOWN = 0;</code>
	 */
	UNKNOWN(0),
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
	 * UNRECOGNIZED holds -1, which forNumber never returns, so it can only mark numbers outside 0
	 * to 7.
	 */
	UNRECOGNIZED(-1), ;
	
	/**
	 * <code>UNKNOWN = 0;</code>
	 */
	public static final int UNKNOWN_VALUE = 0;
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
	
	
	@java.lang.Override
	public final int getNumber() {
		// Throwing here keeps callers from ever receiving the -1 held by UNRECOGNIZED as if it
		// were a real number.
		if (this == UNRECOGNIZED) {
			throw new java.lang.IllegalArgumentException(
				"Can't get the number of an unknown enum value.");
		}
		return value;
	}
	
	/**
	 * @param value The number of the enum to look for.
	 * @return The enum associated with the given number.
	 * @deprecated Use {@link #forNumber(int)} instead.
	 */
	@java.lang.Deprecated
	public static TaxCodeOrIdCardTypeEnum valueOf(int value) {
		return forNumber(value);
	}
	
	/**
	 * Gives null, not UNRECOGNIZED, for any unmapped number, so callers must handle null; for
	 * example, 5 yields PERSONAL_ID_NUMBER, while 8 or -1 yield null.
	 */
	public static TaxCodeOrIdCardTypeEnum forNumber(int value) {
		switch (value) {
			case 0:
				return UNKNOWN;
			case 1:
				return CPF;
			case 2:
				return CNPJ;
			case 3:
				return CUIL;
			case 4:
				return CUIT;
			case 5:
				return PERSONAL_ID_NUMBER;
			case 6:
				return VAT_ID_NUMBER;
			case 7:
				return CURP;
			default:
				return null;
		}
	}
	
	public static com.google.protobuf.Internal.EnumLiteMap<TaxCodeOrIdCardTypeEnum>
	internalGetValueMap() {
		return internalValueMap;
	}
	
	/**
	 * Hands the protobuf runtime a lookup that delegates to forNumber, so it matches forNumber
	 * exactly, null for unknown numbers included.
	 */
	private static final com.google.protobuf.Internal.EnumLiteMap<
		TaxCodeOrIdCardTypeEnum>
		internalValueMap =
		new com.google.protobuf.Internal.EnumLiteMap<TaxCodeOrIdCardTypeEnum>() {
			@java.lang.Override
			public TaxCodeOrIdCardTypeEnum findValueByNumber(int number) {
				return TaxCodeOrIdCardTypeEnum.forNumber(number);
			}
		};
	
	public static com.google.protobuf.Internal.EnumVerifier
	internalGetVerifier() {
		return TaxCodeOrIdCardTypeEnumVerifier.INSTANCE;
	}
	
	public static final class TaxCodeOrIdCardTypeEnumVerifier implements
		com.google.protobuf.Internal.EnumVerifier {
		public static final com.google.protobuf.Internal.EnumVerifier INSTANCE =
			new TaxCodeOrIdCardTypeEnumVerifier();
		
		/**
		 * The private constructor leaves INSTANCE as the only verifier.
		 */
		private TaxCodeOrIdCardTypeEnumVerifier() {
		}
		
		@java.lang.Override
		public boolean isInRange(int number) {
			// Only 0 through 7 count as in range; -1 does not, since forNumber returns null for
			// it.
			return TaxCodeOrIdCardTypeEnum.forNumber(number) != null;
		}
	}
	
	
	private final int value;
	
	private TaxCodeOrIdCardTypeEnum(int value) {
		this.value = value;
	}
	
}
