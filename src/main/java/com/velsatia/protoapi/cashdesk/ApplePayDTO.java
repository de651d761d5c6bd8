package com.velsatia.protoapi.cashdesk;

import com.google.protobuf.AbstractMessageLite;
import com.google.protobuf.ByteString;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;
import com.velsatia.protoapi.common.ProtoEntry;
import com.velsatia.protoapi.common.ProtoEntryOrBuilder;

import java.nio.ByteBuffer;
import java.util.Objects;

public final class ApplePayDTO extends
		GeneratedMessageLite<
				ApplePayDTO, ApplePayDTO.Builder> implements
		ApplePayDTOOrBuilder {
	public static final class Builder extends
			GeneratedMessageLite.Builder<
					ApplePayDTO, Builder> implements
			ApplePayDTOOrBuilder {
		private Builder() {
			super(ApplePayDTO.defaultInstance());
		}
		
		
		/**
		 * <code>repeated .com.velsatia.protoapi.common.ProtoEntry header = 1;</code>
		 */
		public java.util.List<ProtoEntry> getHeaderList() {
			return java.util.Collections.unmodifiableList(
					instance.getHeaderList());
		}
		
		/**
		 * <code>repeated .com.velsatia.protoapi.common.ProtoEntry header = 1;</code>
		 */
		public int getHeaderCount() {
			return instance.getHeaderCount();
		}
		
		/**
		 * <code>repeated .com.velsatia.protoapi.common.ProtoEntry header = 1;</code>
		 */
		public ProtoEntry getHeader(int index) {
			return instance.getHeader(index);
		}
		
		/**
		 * <code>repeated .com.velsatia.protoapi.common.ProtoEntry header = 1;</code>
		 */
		public Builder setHeader(
				int index, ProtoEntry value) {
			copyOnWrite();
			ApplePayDTO.setHeaderOf(instance, index, value);
			return this;
		}
		
		/**
		 * <code>repeated .com.velsatia.protoapi.common.ProtoEntry header = 1;</code>
		 */
		public Builder setHeader(
				int index, ProtoEntry.Builder builderForValue) {
			copyOnWrite();
			ApplePayDTO.setHeaderOf(instance, index,
					builderForValue.build());
			return this;
		}
		
		/**
		 * <code>repeated .com.velsatia.protoapi.common.ProtoEntry header = 1;</code>
		 */
		public Builder addHeader(ProtoEntry value) {
			copyOnWrite();
			ApplePayDTO.addHeaderOf(instance, value);
			return this;
		}
		
		/**
		 * <code>repeated .com.velsatia.protoapi.common.ProtoEntry header = 1;</code>
		 */
		public Builder addHeader(
				int index, ProtoEntry value) {
			copyOnWrite();
			ApplePayDTO.addHeaderAtOf(instance, index, value);
			return this;
		}
		
		/**
		 * <code>repeated .com.velsatia.protoapi.common.ProtoEntry header = 1;</code>
		 */
		public Builder addHeader(
				ProtoEntry.Builder builderForValue) {
			copyOnWrite();
			ApplePayDTO.addHeaderOf(instance,
					builderForValue.build());
			return this;
		}
		
		/**
		 * <code>repeated .com.velsatia.protoapi.common.ProtoEntry header = 1;</code>
		 */
		public Builder addHeader(
				int index, ProtoEntry.Builder builderForValue) {
			copyOnWrite();
			ApplePayDTO.addHeaderAtOf(instance, index,
					builderForValue.build());
			return this;
		}
		
		/**
		 * <code>repeated .com.velsatia.protoapi.common.ProtoEntry header = 1;</code>
		 */
		public Builder addAllHeader(
				Iterable<? extends ProtoEntry> values) {
			copyOnWrite();
			ApplePayDTO.addAllHeaderOf(instance, values);
			return this;
		}
		
		/**
		 * <code>repeated .com.velsatia.protoapi.common.ProtoEntry header = 1;</code>
		 */
		public Builder clearHeader() {
			copyOnWrite();
			ApplePayDTO.clearHeaderOf(instance);
			return this;
		}
		
		/**
		 * <code>repeated .com.velsatia.protoapi.common.ProtoEntry header = 1;</code>
		 */
		public Builder removeHeader(int index) {
			copyOnWrite();
			ApplePayDTO.removeHeaderOf(instance, index);
			return this;
		}
		
		/**
		 * <code>string version = 2;</code>
		 */
		public String getVersion() {
			return instance.getVersion();
		}
		
		/**
		 * <code>string version = 2;</code>
		 */
		public ByteString getVersionBytes() {
			return instance.getVersionBytes();
		}
		
		/**
		 * <code>string version = 2;</code>
		 */
		public Builder setVersion(
				String value) {
			copyOnWrite();
			ApplePayDTO.setVersionOf(instance, value);
			return this;
		}
		
		/**
		 * <code>string version = 2;</code>
		 */
		public Builder clearVersion() {
			copyOnWrite();
			ApplePayDTO.clearVersionOf(instance);
			return this;
		}
		
		/**
		 * <code>string version = 2;</code>
		 */
		public Builder setVersionBytes(
				ByteString value) {
			copyOnWrite();
			ApplePayDTO.setVersionBytesOf(instance, value);
			return this;
		}
		
		/**
		 * <code>string data = 3;</code>
		 */
		public String getData() {
			return instance.getData();
		}
		
		/**
		 * <code>string data = 3;</code>
		 */
		public ByteString getDataBytes() {
			return instance.getDataBytes();
		}
		
		/**
		 * <code>string data = 3;</code>
		 */
		public Builder setData(
				String value) {
			copyOnWrite();
			ApplePayDTO.setDataOf(instance, value);
			return this;
		}
		
		/**
		 * <code>string data = 3;</code>
		 */
		public Builder clearData() {
			copyOnWrite();
			ApplePayDTO.clearDataOf(instance);
			return this;
		}
		
		/**
		 * <code>string data = 3;</code>
		 */
		public Builder setDataBytes(
				ByteString value) {
			copyOnWrite();
			ApplePayDTO.setDataBytesOf(instance, value);
			return this;
		}
		
		/**
		 * <code>string signature = 4;</code>
		 */
		public String getSignature() {
			return instance.getSignature();
		}
		
		/**
		 * <code>string signature = 4;</code>
		 */
		public ByteString getSignatureBytes() {
			return instance.getSignatureBytes();
		}
		
		/**
		 * <code>string signature = 4;</code>
		 */
		public Builder setSignature(
				String value) {
			copyOnWrite();
			ApplePayDTO.setSignatureOf(instance, value);
			return this;
		}
		
		/**
		 * <code>string signature = 4;</code>
		 */
		public Builder clearSignature() {
			copyOnWrite();
			ApplePayDTO.clearSignatureOf(instance);
			return this;
		}
		
		/**
		 * <code>string signature = 4;</code>
		 */
		public Builder setSignatureBytes(
				ByteString value) {
			copyOnWrite();
			ApplePayDTO.setSignatureBytesOf(instance, value);
			return this;
		}
	}
	
	/**
	 * 获取默认实例
	 *
	 * @return 默认实例
	 */
	public static ApplePayDTO defaultInstance() {
		return DEFAULT_INSTANCE;
	}
	
	/**
	 * protobuf 运行时的分派方法：按 method 返回新实例、Builder、消息信息、默认实例或解析器
	 */
	@Override
	@SuppressWarnings({"unused", "unchecked", "fallthrough"})
	public final Object dynamicMethod(MethodToInvoke method,
			Object arg0, Object arg1) {
		switch (method) {
			case NEW_MUTABLE_INSTANCE: {
				return new ApplePayDTO();
			}
			case NEW_BUILDER: {
				return new Builder();
			}
			case BUILD_MESSAGE_INFO: {
				Object[] objects = new Object[]{
						"header_",
						ProtoEntry.class,
						"version_",
						"data_",
						"signature_",
				};
				String info =
						"\u0000\u0004\u0000\u0000\u0001\u0004\u0004\u0000\u0001\u0000" +
								"\u0001\u001b\u0002\u0208\u0003\u0208\u0004\u0208";
				return newMessageInfo(DEFAULT_INSTANCE, info, objects);
			}
			case GET_DEFAULT_INSTANCE: {
				return DEFAULT_INSTANCE;
			}
			case GET_PARSER: {
				com.google.protobuf.Parser<ApplePayDTO> parser =
						PARSER;
				if (parser == null) {
					synchronized (ApplePayDTO.class) {
						parser = PARSER;
						if (parser == null) {
							PARSER = parser =
									new DefaultInstanceBasedParser<ApplePayDTO>(
											DEFAULT_INSTANCE);
						}
					}
				}
				return parser;
			}
			case GET_MEMOIZED_IS_INITIALIZED: {
				return (byte) 1;
			}
			case SET_MEMOIZED_IS_INITIALIZED: {
				return null;
			}
		}
		throw new UnsupportedOperationException();
	}
	
	/**
	 * 获取可变长度的proto列表
	 *
	 * @return 列表
	 */
	@Override
	public java.util.List<ProtoEntry> getHeaderList() {
		return header_;
	}
	
	/**
	 * 获取可变长度的proto列表Builder
	 *
	 * @return Builder
	 */
	public java.util.List<? extends ProtoEntryOrBuilder>
	getHeaderOrBuilderList() {
		return header_;
	}
	
	
	/**
	 * 获取列表的长度
	 *
	 * @return 长度
	 */
	@Override
	public int getHeaderCount() {
		return header_.size();
	}
	
	/**
	 * 获取一个元素
	 *
	 * @param index 索引值
	 * @return 元素
	 */
	@Override
	public ProtoEntry getHeader(int index) {
		return header_.get(index);
	}
	
	/**
	 * 获取一个元素的Builder
	 *
	 * @param index 索引值
	 * @return Builder
	 */
	public ProtoEntryOrBuilder getHeaderOrBuilder(
			int index) {
		return header_.get(index);
	}
	
	/**
	 * <code>string version = 2;</code>
	 */
	@Override
	public String getVersion() {
		return version_;
	}
	
	/**
	 * <code>string version = 2;</code>
	 */
	@Override
	public ByteString getVersionBytes() {
		return ByteString.copyFromUtf8(version_);
	}
	
	/**
	 * <code>string data = 3;</code>
	 */
	@Override
	public String getData() {
		return data_;
	}
	
	/**
	 * <code>string data = 3;</code>
	 */
	@Override
	public ByteString getDataBytes() {
		return ByteString.copyFromUtf8(data_);
	}
	
	/**
	 * <code>string signature = 4;</code>
	 */
	@Override
	public String getSignature() {
		return signature_;
	}
	
	/**
	 * <code>string signature = 4;</code>
	 */
	@Override
	public ByteString getSignatureBytes() {
		return ByteString.copyFromUtf8(signature_);
	}
	
	private static final ApplePayDTO DEFAULT_INSTANCE;
	
	static {
		DEFAULT_INSTANCE = new ApplePayDTO();
		GeneratedMessageLite.registerDefaultInstance(
				ApplePayDTO.class, DEFAULT_INSTANCE);
	}
	
	private static volatile Parser<ApplePayDTO> PARSER;
	public static final int HEADER_FIELD_NUMBER = 1;
	private com.google.protobuf.Internal.ProtobufList<ProtoEntry> header_ =
			emptyProtobufList();
	public static final int VERSION_FIELD_NUMBER = 2;
	private String version_ = "";
	public static final int DATA_FIELD_NUMBER = 3;
	private String data_ = "";
	public static final int SIGNATURE_FIELD_NUMBER = 4;
	private String signature_ = "";
	public static com.google.protobuf.Parser<ApplePayDTO> parser() {
		return DEFAULT_INSTANCE.getParserForType();
	}
	
	/**
	 * 构造方法
	 */
	private ApplePayDTO() {
	}
	
	@SuppressWarnings("all")
	private void addAllHeader(
			Iterable<? extends ProtoEntry> values) {
		ensureHeaderIsMutable();
		com.google.protobuf.AbstractMessageLite.addAll(
				values, header_);
	}
	
	private void addHeader(ProtoEntry value) {
		
		Objects.requireNonNull(value);
		ensureHeaderIsMutable();
		header_.add(value);
	}
	
	private void addHeader(
			int index, ProtoEntry value) {
		
		Objects.requireNonNull(value);
		ensureHeaderIsMutable();
		header_.add(index, value);
	}
	
	private void clearData() {
		
		data_ = getDefaultInstance().getData();
	}
	
	private void clearHeader() {
		header_ = emptyProtobufList();
	}
	
	private void clearSignature() {
		
		signature_ = getDefaultInstance().getSignature();
	}
	
	private void clearVersion() {
		
		version_ = getDefaultInstance().getVersion();
	}
	
	private void ensureHeaderIsMutable() {
		com.google.protobuf.Internal.ProtobufList<ProtoEntry> tmp = header_;
		if (!tmp.isModifiable()) {
			header_ =
					GeneratedMessageLite.mutableCopy(tmp);
		}
	}
	
	private void removeHeader(int index) {
		ensureHeaderIsMutable();
		header_.remove(index);
	}
	
	private void setData(
			String value) {
		Objects.requireNonNull(value);
		
		data_ = value;
	}
	
	private void setDataBytes(
			ByteString value) {
		AbstractMessageLite.checkByteStringIsUtf8(value);
		data_ = value.toStringUtf8();
	}
	
	@SuppressWarnings("all")
	private void setHeader(
			int index, ProtoEntry value) {
		Objects.requireNonNull(value);
		ensureHeaderIsMutable();
		header_.set(index, value);
	}
	
	private void setSignature(
			String value) {
		Objects.requireNonNull(value);
		
		signature_ = value;
	}
	
	private void setSignatureBytes(
			ByteString value) {
		AbstractMessageLite.checkByteStringIsUtf8(value);
		signature_ = value.toStringUtf8();
	}
	
	private void setVersion(
			String value) {
		Objects.requireNonNull(value);
		
		version_ = value;
	}
	
	private void setVersionBytes(
			ByteString value) {
		AbstractMessageLite.checkByteStringIsUtf8(value);
		version_ = value.toStringUtf8();
	}
	
	public static ApplePayDTO getDefaultInstance() {
		return DEFAULT_INSTANCE;
	}
	
	public static Builder newBuilder() {
		return (Builder) DEFAULT_INSTANCE.createBuilder();
	}
	
	public static Builder newBuilder(ApplePayDTO prototype) {
		return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
	}
	
	public static void addAllHeaderOf(ApplePayDTO instance,
			Iterable<? extends ProtoEntry> values) {
		instance.addAllHeader(values);
	}
	
	public static void addHeaderOf(ApplePayDTO instance,
			ProtoEntry value) {
		instance.addHeader(value);
	}
	
	public static void addHeaderAtOf(ApplePayDTO instance,
			int index, ProtoEntry value) {
		instance.addHeader(index, value);
	}
	
	public static void clearDataOf(ApplePayDTO instance) {
		instance.clearData();
	}
	
	public static void clearHeaderOf(ApplePayDTO instance) {
		instance.clearHeader();
	}
	
	public static void clearSignatureOf(ApplePayDTO instance) {
		instance.clearSignature();
	}
	
	public static void clearVersionOf(ApplePayDTO instance) {
		instance.clearVersion();
	}
	
	public static void removeHeaderOf(ApplePayDTO instance,
			int index) {
		instance.removeHeader(index);
	}
	
	public static void setDataOf(ApplePayDTO instance,
			String value) {
		instance.setData(value);
	}
	
	public static void setDataBytesOf(ApplePayDTO instance,
			ByteString value) {
		instance.setDataBytes(value);
	}
	
	public static void setHeaderOf(ApplePayDTO instance,
			int index, ProtoEntry value) {
		instance.setHeader(index, value);
	}
	
	public static void setSignatureOf(ApplePayDTO instance,
			String value) {
		instance.setSignature(value);
	}
	
	public static void setSignatureBytesOf(ApplePayDTO instance,
			ByteString value) {
		instance.setSignatureBytes(value);
	}
	
	public static void setVersionOf(ApplePayDTO instance,
			String value) {
		instance.setVersion(value);
	}
	
	public static void setVersionBytesOf(ApplePayDTO instance,
			ByteString value) {
		instance.setVersionBytes(value);
	}
	
	public static ApplePayDTO parseDelimitedFrom(java.io.InputStream input)
			throws java.io.IOException {
		return parseDelimitedFrom(DEFAULT_INSTANCE, input);
	}
	
	
	public static ApplePayDTO parseFrom(
			ByteBuffer data)
			throws com.google.protobuf.InvalidProtocolBufferException {
		return parseFrom(DEFAULT_INSTANCE, data);
	}
	
	public static ApplePayDTO parseFrom(
			java.nio.ByteBuffer data,
			com.google.protobuf.ExtensionRegistryLite extensionRegistry)
			throws com.google.protobuf.InvalidProtocolBufferException {
		return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
	}
	
	
	public static ApplePayDTO parseFrom(
			com.google.protobuf.ByteString data)
			throws com.google.protobuf.InvalidProtocolBufferException {
		return parseFrom(DEFAULT_INSTANCE, data);
	}
	
	public static ApplePayDTO parseFrom(
			com.google.protobuf.ByteString data,
			com.google.protobuf.ExtensionRegistryLite extensionRegistry)
			throws com.google.protobuf.InvalidProtocolBufferException {
		return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
	}
	
	static public ApplePayDTO parseFrom(byte[] data)
			throws InvalidProtocolBufferException {
		return parseFrom(DEFAULT_INSTANCE, data);
	}
	
	static public ApplePayDTO parseFrom(byte[] data,
			ExtensionRegistryLite extensionRegistry)
			throws InvalidProtocolBufferException {
		return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
	}
	
	public static ApplePayDTO parseFrom(
			java.io.InputStream input) throws java.io.IOException {
		return parseFrom(DEFAULT_INSTANCE, input);
	}
	
	public static ApplePayDTO parseFrom(
			java.io.InputStream input,
			com.google.protobuf.ExtensionRegistryLite extensionRegistry)
			throws java.io.IOException {
		return parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
	}
	
	public static ApplePayDTO parseDelimitedFrom(java.io.InputStream input,
			com.google.protobuf.ExtensionRegistryLite extensionRegistry)
			throws java.io.IOException {
		return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
	}
	
	public static ApplePayDTO parseFrom(
			com.google.protobuf.CodedInputStream input) throws java.io.IOException {
		return parseFrom(DEFAULT_INSTANCE, input);
	}
	
	public static ApplePayDTO parseFrom(
			com.google.protobuf.CodedInputStream input,
			com.google.protobuf.ExtensionRegistryLite extensionRegistry)
			throws java.io.IOException {
		return parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
	}
	
}
