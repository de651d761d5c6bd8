package com.velsatia.protoapi.user;

import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;

/**
 * Protobuf type {@code com.velsatia.protoapi.user.SaveVerifiedPhoneResultDTO}
 */
public final class SaveVerifiedPhoneResultDTO extends
    GeneratedMessageLite<SaveVerifiedPhoneResultDTO, SaveVerifiedPhoneResultDTO.Builder> implements
    SaveVerifiedPhoneResultDTOOrBuilder {
  private SaveVerifiedPhoneResultDTO() {
  }

  public static final int CHECKED_FIELD_NUMBER = 1;
  private boolean checked_;
  /**
   * <code>bool checked = 1;</code>
   * @return The checked.
   */
  @Override
  public boolean getChecked() {
    return checked_;
  }

  public static SaveVerifiedPhoneResultDTO defaultInstance() {
    return DEFAULT_INSTANCE;
  }

  public static void setCheckedOn(SaveVerifiedPhoneResultDTO dto, boolean value) {
    dto.setChecked(value);
  }

  public static void clearCheckedOn(SaveVerifiedPhoneResultDTO dto) {
    dto.clearChecked();
  }

  private void setChecked(boolean value) {

    checked_ = value;
  }

  private void clearChecked() {

    checked_ = false;
  }

  public static SaveVerifiedPhoneResultDTO getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  public static Builder newBuilder() {
    return (Builder) DEFAULT_INSTANCE.createBuilder();
  }

  /**
   * Protobuf type {@code com.velsatia.protoapi.user.SaveVerifiedPhoneResultDTO}
   */
  public static final class Builder extends
      GeneratedMessageLite.Builder<
          SaveVerifiedPhoneResultDTO, Builder> implements
      SaveVerifiedPhoneResultDTOOrBuilder {
    // Construct using com.velsatia.protoapi.user.SaveVerifiedPhoneResultDTO.newBuilder()
    private Builder() {
      super(defaultInstance());
    }

    /**
     * <code>bool checked = 1;</code>
     * @return The checked.
     */
    @Override
    public boolean getChecked() {
      return instance.getChecked();
    }

    /**
     * <code>bool checked = 1;</code>
     * @return This builder for chaining.
     */
    public Builder setChecked(boolean value) {
      copyOnWrite();
      SaveVerifiedPhoneResultDTO.setCheckedOn(instance, value);
      return this;
    }

    /**
     * <code>bool checked = 1;</code>
     * @return This builder for chaining.
     */
    public Builder clearChecked() {
      copyOnWrite();
      SaveVerifiedPhoneResultDTO.clearCheckedOn(instance);
      return this;
    }
  }

  public static SaveVerifiedPhoneResultDTO parseFrom(
      ByteBuffer data)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data);
  }
  public static SaveVerifiedPhoneResultDTO parseFrom(
      ByteBuffer data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static SaveVerifiedPhoneResultDTO parseFrom(com.google.protobuf.ByteString data)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
  }
  public static SaveVerifiedPhoneResultDTO parseFrom(
      com.google.protobuf.ByteString data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static SaveVerifiedPhoneResultDTO parseFrom(byte[] data)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
  }
  public static SaveVerifiedPhoneResultDTO parseFrom(
      byte[] data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static SaveVerifiedPhoneResultDTO parseFrom(InputStream input)
      throws IOException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input);
  }
  public static SaveVerifiedPhoneResultDTO parseFrom(
      InputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input, extensionRegistry);
  }
  public static SaveVerifiedPhoneResultDTO parseFrom(CodedInputStream input)
      throws IOException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input);
  }
  public static SaveVerifiedPhoneResultDTO parseFrom(
      CodedInputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input, extensionRegistry);
  }

  public static Builder newBuilder(SaveVerifiedPhoneResultDTO prototype) {
    return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
  }
  public static SaveVerifiedPhoneResultDTO parseDelimitedFrom(InputStream input)
      throws IOException {
    return parseDelimitedFrom(DEFAULT_INSTANCE, input);
  }
  public static SaveVerifiedPhoneResultDTO parseDelimitedFrom(
      InputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
  }

  @Override
  @SuppressWarnings({"unchecked", "fallthrough"})
  public final Object dynamicMethod(
      MethodToInvoke method,
      Object arg0, Object arg1) {
    switch (method) {
      case NEW_MUTABLE_INSTANCE: {
        return new SaveVerifiedPhoneResultDTO();
      }
      case NEW_BUILDER: {
        return new Builder();
      }
      case BUILD_MESSAGE_INFO: {
          Object[] objects = new Object[] {
            "checked_",
          };
          String info =
              "\u0000\u0001\u0000\u0000\u0001\u0001\u0001\u0000\u0000\u0000\u0001\u0007";
          return newMessageInfo(DEFAULT_INSTANCE, info, objects);
      }
      case GET_DEFAULT_INSTANCE: {
        return DEFAULT_INSTANCE;
      }
      case GET_PARSER: {
        Parser<SaveVerifiedPhoneResultDTO> parser = PARSER;
        if (parser == null) {
          synchronized (SaveVerifiedPhoneResultDTO.class) {
            parser = PARSER;
            if (parser == null) {
              parser =
                  new DefaultInstanceBasedParser<SaveVerifiedPhoneResultDTO>(
                      DEFAULT_INSTANCE);
              PARSER = parser;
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


  private static final SaveVerifiedPhoneResultDTO DEFAULT_INSTANCE;
  static {
    SaveVerifiedPhoneResultDTO defaultInstance = new SaveVerifiedPhoneResultDTO();
    DEFAULT_INSTANCE = defaultInstance;
    GeneratedMessageLite.registerDefaultInstance(
      SaveVerifiedPhoneResultDTO.class, defaultInstance);
  }

  private static volatile Parser<SaveVerifiedPhoneResultDTO> PARSER;

  public static Parser<SaveVerifiedPhoneResultDTO> parser() {
    return DEFAULT_INSTANCE.getParserForType();
  }
}
