package com.velsatia.protoapi.cashdesk;

import com.google.protobuf.AbstractMessageLite;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.Objects;

public final class CalculateInstallmentDTO extends GeneratedMessageLite<CalculateInstallmentDTO, CalculateInstallmentDTO.Builder> implements CalculateInstallmentDTOOrBuilder {
    public static final int EACHPAYMENTAMOUNT_FIELD_NUMBER = 6;
    public static final int ID_FIELD_NUMBER = 1;
    public static final int INSTALLMENTTEXT_FIELD_NUMBER = 4;
    private static final CalculateInstallmentDTO DEFAULT_INSTANCE = new CalculateInstallmentDTO();
    public static final int QUANTITY_FIELD_NUMBER = 2;
    public static final int TOTALAMOUNT_FIELD_NUMBER = 3;
    public static final int TOTALPAYMENTAMOUNT_FIELD_NUMBER = 5;
    private static volatile Parser<CalculateInstallmentDTO> PARSER;
    private String id_ = "";
    private int quantity_;
    private String totalAmount_ = "";
    private String installmentText_ = "";
    private String totalPaymentAmount_ = "";
    private String eachPaymentAmount_ = "";

    static {
        GeneratedMessageLite.registerDefaultInstance(CalculateInstallmentDTO.class, CalculateInstallmentDTO.DEFAULT_INSTANCE);
    }

    private CalculateInstallmentDTO() {
    }

    public static CalculateInstallmentDTO defaultInstance() {
        return CalculateInstallmentDTO.DEFAULT_INSTANCE;
    }

    // Static access to the private mutators, used by the Builder.

    public static void setIdOf(CalculateInstallmentDTO dto, String s) {
        dto.setId(s);
    }

    public static void clearInstallmentTextOf(CalculateInstallmentDTO dto) {
        dto.clearInstallmentText();
    }

    public static void setInstallmentTextBytesOf(CalculateInstallmentDTO dto, ByteString byteString) {
        dto.setInstallmentTextBytes(byteString);
    }

    public static void setTotalPaymentAmountOf(CalculateInstallmentDTO dto, String s) {
        dto.setTotalPaymentAmount(s);
    }

    public static void clearTotalPaymentAmountOf(CalculateInstallmentDTO dto) {
        dto.clearTotalPaymentAmount();
    }

    public static void setTotalPaymentAmountBytesOf(CalculateInstallmentDTO dto, ByteString byteString) {
        dto.setTotalPaymentAmountBytes(byteString);
    }

    public static void setEachPaymentAmountOf(CalculateInstallmentDTO dto, String s) {
        dto.setEachPaymentAmount(s);
    }

    public static void clearEachPaymentAmountOf(CalculateInstallmentDTO dto) {
        dto.clearEachPaymentAmount();
    }

    public static void setEachPaymentAmountBytesOf(CalculateInstallmentDTO dto, ByteString byteString) {
        dto.setEachPaymentAmountBytes(byteString);
    }

    public static void clearIdOf(CalculateInstallmentDTO dto) {
        dto.clearId();
    }

    public static void setIdBytesOf(CalculateInstallmentDTO dto, ByteString byteString) {
        dto.setIdBytes(byteString);
    }

    public static void setQuantityOf(CalculateInstallmentDTO dto, int quantity) {
        dto.setQuantity(quantity);
    }

    public static void clearQuantityOf(CalculateInstallmentDTO dto) {
        dto.clearQuantity();
    }

    public static void setTotalAmountOf(CalculateInstallmentDTO dto, String s) {
        dto.setTotalAmount(s);
    }

    public static void clearTotalAmountOf(CalculateInstallmentDTO dto) {
        dto.clearTotalAmount();
    }

    public static void setTotalAmountBytesOf(CalculateInstallmentDTO dto, ByteString byteString) {
        dto.setTotalAmountBytes(byteString);
    }

    public static void setInstallmentTextOf(CalculateInstallmentDTO dto, String s) {
        dto.setInstallmentText(s);
    }

    private void clearEachPaymentAmount() {
        this.eachPaymentAmount_ = CalculateInstallmentDTO.getDefaultInstance().getEachPaymentAmount();
    }

    private void clearId() {
        this.id_ = CalculateInstallmentDTO.getDefaultInstance().getId();
    }

    private void clearInstallmentText() {
        this.installmentText_ = CalculateInstallmentDTO.getDefaultInstance().getInstallmentText();
    }

    private void clearQuantity() {
        this.quantity_ = 0;
    }

    private void clearTotalAmount() {
        this.totalAmount_ = CalculateInstallmentDTO.getDefaultInstance().getTotalAmount();
    }

    private void clearTotalPaymentAmount() {
        this.totalPaymentAmount_ = CalculateInstallmentDTO.getDefaultInstance().getTotalPaymentAmount();
    }

    public static CalculateInstallmentDTO getDefaultInstance() {
        return CalculateInstallmentDTO.DEFAULT_INSTANCE;
    }

    public static Builder newBuilder() {
        return (CalculateInstallmentDTO.Builder)CalculateInstallmentDTO.DEFAULT_INSTANCE.createBuilder();
    }

    public static Builder newBuilder(CalculateInstallmentDTO prototype) {
        return (CalculateInstallmentDTO.Builder)CalculateInstallmentDTO.DEFAULT_INSTANCE.createBuilder(prototype);
    }

    public static CalculateInstallmentDTO parseDelimitedFrom(InputStream inputStream) throws IOException {
        return GeneratedMessageLite.parseDelimitedFrom(CalculateInstallmentDTO.DEFAULT_INSTANCE, inputStream);
    }

    public static CalculateInstallmentDTO parseDelimitedFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistry) throws IOException {
        return GeneratedMessageLite.parseDelimitedFrom(CalculateInstallmentDTO.DEFAULT_INSTANCE, inputStream, extensionRegistry);
    }

    public static CalculateInstallmentDTO parseFrom(ByteBuffer byteBuffer) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(CalculateInstallmentDTO.DEFAULT_INSTANCE, byteBuffer);
    }

    public static CalculateInstallmentDTO parseFrom(ByteBuffer byteBuffer, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(CalculateInstallmentDTO.DEFAULT_INSTANCE, byteBuffer, extensionRegistry);
    }

    public static CalculateInstallmentDTO parseFrom(ByteString byteString) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(CalculateInstallmentDTO.DEFAULT_INSTANCE, byteString);
    }

    public static CalculateInstallmentDTO parseFrom(ByteString byteString, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(CalculateInstallmentDTO.DEFAULT_INSTANCE, byteString, extensionRegistry);
    }

    public static CalculateInstallmentDTO parseFrom(CodedInputStream codedInputStream) throws IOException {
        return GeneratedMessageLite.parseFrom(CalculateInstallmentDTO.DEFAULT_INSTANCE, codedInputStream);
    }

    public static CalculateInstallmentDTO parseFrom(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistry) throws IOException {
        return GeneratedMessageLite.parseFrom(CalculateInstallmentDTO.DEFAULT_INSTANCE, codedInputStream, extensionRegistry);
    }

    public static CalculateInstallmentDTO parseFrom(InputStream inputStream) throws IOException {
        return GeneratedMessageLite.parseFrom(CalculateInstallmentDTO.DEFAULT_INSTANCE, inputStream);
    }

    public static CalculateInstallmentDTO parseFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistry) throws IOException {
        return GeneratedMessageLite.parseFrom(CalculateInstallmentDTO.DEFAULT_INSTANCE, inputStream, extensionRegistry);
    }

    public static CalculateInstallmentDTO parseFrom(byte[] bytes) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(CalculateInstallmentDTO.DEFAULT_INSTANCE, bytes);
    }

    public static CalculateInstallmentDTO parseFrom(byte[] bytes, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(CalculateInstallmentDTO.DEFAULT_INSTANCE, bytes, extensionRegistry);
    }

    public static Parser<CalculateInstallmentDTO> parser() {
        return CalculateInstallmentDTO.DEFAULT_INSTANCE.getParserForType();
    }

    private void setEachPaymentAmount(String s) {
        Objects.requireNonNull(s);
        this.eachPaymentAmount_ = s;
    }

    private void setEachPaymentAmountBytes(ByteString byteString) {
        AbstractMessageLite.checkByteStringIsUtf8(byteString);
        this.eachPaymentAmount_ = byteString.toStringUtf8();
    }

    private void setId(String s) {
        Objects.requireNonNull(s);
        this.id_ = s;
    }

    private void setIdBytes(ByteString byteString) {
        AbstractMessageLite.checkByteStringIsUtf8(byteString);
        this.id_ = byteString.toStringUtf8();
    }

    private void setInstallmentText(String s) {
        Objects.requireNonNull(s);
        this.installmentText_ = s;
    }

    private void setInstallmentTextBytes(ByteString byteString) {
        AbstractMessageLite.checkByteStringIsUtf8(byteString);
        this.installmentText_ = byteString.toStringUtf8();
    }

    private void setQuantity(int quantity) {
        this.quantity_ = quantity;
    }

    private void setTotalAmount(String s) {
        Objects.requireNonNull(s);
        this.totalAmount_ = s;
    }

    private void setTotalAmountBytes(ByteString byteString) {
        AbstractMessageLite.checkByteStringIsUtf8(byteString);
        this.totalAmount_ = byteString.toStringUtf8();
    }

    private void setTotalPaymentAmount(String s) {
        Objects.requireNonNull(s);
        this.totalPaymentAmount_ = s;
    }

    private void setTotalPaymentAmountBytes(ByteString byteString) {
        AbstractMessageLite.checkByteStringIsUtf8(byteString);
        this.totalPaymentAmount_ = byteString.toStringUtf8();
    }

    @Override  // com.google.protobuf.GeneratedMessageLite
    public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object firstArg, Object secondArg) {
        switch(method) {
            case NEW_MUTABLE_INSTANCE: {
                return new CalculateInstallmentDTO();
            }
            case NEW_BUILDER: {
                return new CalculateInstallmentDTO.Builder();
            }
            case BUILD_MESSAGE_INFO: {
                return GeneratedMessageLite.newMessageInfo(CalculateInstallmentDTO.DEFAULT_INSTANCE, "\u0000\u0006\u0000\u0000\u0001\u0006\u0006\u0000\u0000\u0000\u0001\u0208\u0002\u0004\u0003\u0208\u0004\u0208\u0005\u0208\u0006\u0208", new Object[]{"id_", "quantity_", "totalAmount_", "installmentText_", "totalPaymentAmount_", "eachPaymentAmount_"});
            }
            case GET_DEFAULT_INSTANCE: {
                return CalculateInstallmentDTO.DEFAULT_INSTANCE;
            }
            case GET_PARSER: {
                Parser<CalculateInstallmentDTO> parser = CalculateInstallmentDTO.PARSER;
                if(parser == null) {
                    Class<CalculateInstallmentDTO> lockClass = CalculateInstallmentDTO.class;
                    synchronized(lockClass) {
                        parser = CalculateInstallmentDTO.PARSER;
                        if(parser == null) {
                            Parser<CalculateInstallmentDTO> newParser = new GeneratedMessageLite.DefaultInstanceBasedParser<>(CalculateInstallmentDTO.DEFAULT_INSTANCE);
                            CalculateInstallmentDTO.PARSER = newParser;
                            return newParser;
                        }
                    }
                }
                return parser;
            }
            case GET_MEMOIZED_IS_INITIALIZED: {
                return (byte)1;
            }
            case SET_MEMOIZED_IS_INITIALIZED: {
                return null;
            }
            default: {
                throw new UnsupportedOperationException();
            }
        }
    }

    @Override  // com.velsatia.protoapi.cashdesk.CalculateInstallmentDTOOrBuilder
    public String getEachPaymentAmount() {
        return this.eachPaymentAmount_;
    }

    @Override  // com.velsatia.protoapi.cashdesk.CalculateInstallmentDTOOrBuilder
    public ByteString getEachPaymentAmountBytes() {
        return ByteString.copyFromUtf8(this.eachPaymentAmount_);
    }

    @Override  // com.velsatia.protoapi.cashdesk.CalculateInstallmentDTOOrBuilder
    public String getId() {
        return this.id_;
    }

    @Override  // com.velsatia.protoapi.cashdesk.CalculateInstallmentDTOOrBuilder
    public ByteString getIdBytes() {
        return ByteString.copyFromUtf8(this.id_);
    }

    @Override  // com.velsatia.protoapi.cashdesk.CalculateInstallmentDTOOrBuilder
    public String getInstallmentText() {
        return this.installmentText_;
    }

    @Override  // com.velsatia.protoapi.cashdesk.CalculateInstallmentDTOOrBuilder
    public ByteString getInstallmentTextBytes() {
        return ByteString.copyFromUtf8(this.installmentText_);
    }

    @Override  // com.velsatia.protoapi.cashdesk.CalculateInstallmentDTOOrBuilder
    public int getQuantity() {
        return this.quantity_;
    }

    @Override  // com.velsatia.protoapi.cashdesk.CalculateInstallmentDTOOrBuilder
    public String getTotalAmount() {
        return this.totalAmount_;
    }

    @Override  // com.velsatia.protoapi.cashdesk.CalculateInstallmentDTOOrBuilder
    public ByteString getTotalAmountBytes() {
        return ByteString.copyFromUtf8(this.totalAmount_);
    }

    @Override  // com.velsatia.protoapi.cashdesk.CalculateInstallmentDTOOrBuilder
    public String getTotalPaymentAmount() {
        return this.totalPaymentAmount_;
    }

    @Override  // com.velsatia.protoapi.cashdesk.CalculateInstallmentDTOOrBuilder
    public ByteString getTotalPaymentAmountBytes() {
        return ByteString.copyFromUtf8(this.totalPaymentAmount_);
    }

    public static final class Builder extends GeneratedMessageLite.Builder<CalculateInstallmentDTO, CalculateInstallmentDTO.Builder> implements CalculateInstallmentDTOOrBuilder {
        private Builder() {
            super(CalculateInstallmentDTO.defaultInstance());
        }

        public CalculateInstallmentDTO.Builder clearEachPaymentAmount() {
            this.copyOnWrite();
            CalculateInstallmentDTO.clearEachPaymentAmountOf(this.instance);
            return this;
        }

        public CalculateInstallmentDTO.Builder clearId() {
            this.copyOnWrite();
            CalculateInstallmentDTO.clearIdOf(this.instance);
            return this;
        }

        public CalculateInstallmentDTO.Builder clearInstallmentText() {
            this.copyOnWrite();
            CalculateInstallmentDTO.clearInstallmentTextOf(this.instance);
            return this;
        }

        public CalculateInstallmentDTO.Builder clearQuantity() {
            this.copyOnWrite();
            CalculateInstallmentDTO.clearQuantityOf(this.instance);
            return this;
        }

        public CalculateInstallmentDTO.Builder clearTotalAmount() {
            this.copyOnWrite();
            CalculateInstallmentDTO.clearTotalAmountOf(this.instance);
            return this;
        }

        public CalculateInstallmentDTO.Builder clearTotalPaymentAmount() {
            this.copyOnWrite();
            CalculateInstallmentDTO.clearTotalPaymentAmountOf(this.instance);
            return this;
        }

        @Override  // com.velsatia.protoapi.cashdesk.CalculateInstallmentDTOOrBuilder
        public String getEachPaymentAmount() {
            return this.instance.getEachPaymentAmount();
        }

        @Override  // com.velsatia.protoapi.cashdesk.CalculateInstallmentDTOOrBuilder
        public ByteString getEachPaymentAmountBytes() {
            return this.instance.getEachPaymentAmountBytes();
        }

        @Override  // com.velsatia.protoapi.cashdesk.CalculateInstallmentDTOOrBuilder
        public String getId() {
            return this.instance.getId();
        }

        @Override  // com.velsatia.protoapi.cashdesk.CalculateInstallmentDTOOrBuilder
        public ByteString getIdBytes() {
            return this.instance.getIdBytes();
        }

        @Override  // com.velsatia.protoapi.cashdesk.CalculateInstallmentDTOOrBuilder
        public String getInstallmentText() {
            return this.instance.getInstallmentText();
        }

        @Override  // com.velsatia.protoapi.cashdesk.CalculateInstallmentDTOOrBuilder
        public ByteString getInstallmentTextBytes() {
            return this.instance.getInstallmentTextBytes();
        }

        @Override  // com.velsatia.protoapi.cashdesk.CalculateInstallmentDTOOrBuilder
        public int getQuantity() {
            return this.instance.getQuantity();
        }

        @Override  // com.velsatia.protoapi.cashdesk.CalculateInstallmentDTOOrBuilder
        public String getTotalAmount() {
            return this.instance.getTotalAmount();
        }

        @Override  // com.velsatia.protoapi.cashdesk.CalculateInstallmentDTOOrBuilder
        public ByteString getTotalAmountBytes() {
            return this.instance.getTotalAmountBytes();
        }

        @Override  // com.velsatia.protoapi.cashdesk.CalculateInstallmentDTOOrBuilder
        public String getTotalPaymentAmount() {
            return this.instance.getTotalPaymentAmount();
        }

        @Override  // com.velsatia.protoapi.cashdesk.CalculateInstallmentDTOOrBuilder
        public ByteString getTotalPaymentAmountBytes() {
            return this.instance.getTotalPaymentAmountBytes();
        }

        public CalculateInstallmentDTO.Builder setEachPaymentAmount(String s) {
            this.copyOnWrite();
            CalculateInstallmentDTO.setEachPaymentAmountOf(this.instance, s);
            return this;
        }

        public CalculateInstallmentDTO.Builder setEachPaymentAmountBytes(ByteString byteString) {
            this.copyOnWrite();
            CalculateInstallmentDTO.setEachPaymentAmountBytesOf(this.instance, byteString);
            return this;
        }

        public CalculateInstallmentDTO.Builder setId(String s) {
            this.copyOnWrite();
            CalculateInstallmentDTO.setIdOf(this.instance, s);
            return this;
        }

        public CalculateInstallmentDTO.Builder setIdBytes(ByteString byteString) {
            this.copyOnWrite();
            CalculateInstallmentDTO.setIdBytesOf(this.instance, byteString);
            return this;
        }

        public CalculateInstallmentDTO.Builder setInstallmentText(String s) {
            this.copyOnWrite();
            CalculateInstallmentDTO.setInstallmentTextOf(this.instance, s);
            return this;
        }

        public CalculateInstallmentDTO.Builder setInstallmentTextBytes(ByteString byteString) {
            this.copyOnWrite();
            CalculateInstallmentDTO.setInstallmentTextBytesOf(this.instance, byteString);
            return this;
        }

        public CalculateInstallmentDTO.Builder setQuantity(int quantity) {
            this.copyOnWrite();
            CalculateInstallmentDTO.setQuantityOf(this.instance, quantity);
            return this;
        }

        public CalculateInstallmentDTO.Builder setTotalAmount(String s) {
            this.copyOnWrite();
            CalculateInstallmentDTO.setTotalAmountOf(this.instance, s);
            return this;
        }

        public CalculateInstallmentDTO.Builder setTotalAmountBytes(ByteString byteString) {
            this.copyOnWrite();
            CalculateInstallmentDTO.setTotalAmountBytesOf(this.instance, byteString);
            return this;
        }

        public CalculateInstallmentDTO.Builder setTotalPaymentAmount(String s) {
            this.copyOnWrite();
            CalculateInstallmentDTO.setTotalPaymentAmountOf(this.instance, s);
            return this;
        }

        public CalculateInstallmentDTO.Builder setTotalPaymentAmountBytes(ByteString byteString) {
            this.copyOnWrite();
            CalculateInstallmentDTO.setTotalPaymentAmountBytesOf(this.instance, byteString);
            return this;
        }
    }
}
