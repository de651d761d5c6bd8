package com.velsatia.protoapi.payment;

import com.google.protobuf.AbstractMessageLite;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;
import com.velsatia.protoapi.common.AppIdEnum;
import com.velsatia.protoapi.common.ClientEnum;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.Objects;

public final class GetCodConfigReq
  extends GeneratedMessageLite<GetCodConfigReq, GetCodConfigReq.Builder>
  implements GetCodConfigReqOrBuilder
{
  public static final int APPID_FIELD_NUMBER = 1;
  public static final int CLIENT_FIELD_NUMBER = 2;
  public static final int COUNTRYCODE_FIELD_NUMBER = 3;
  private static final GetCodConfigReq DEFAULT_INSTANCE = new GetCodConfigReq();
  private static volatile Parser<GetCodConfigReq> PARSER;
  private int appId_;
  private int client_;
  private String countryCode_ = "";
  
  static
  {
    GeneratedMessageLite.registerDefaultInstance(GetCodConfigReq.class, DEFAULT_INSTANCE);
  }
  
  private GetCodConfigReq() {}
  
  public static GetCodConfigReq defaultInstance()
  {
    return DEFAULT_INSTANCE;
  }
  
  private void clearAppId()
  {
    this.appId_ = 0;
  }
  
  private void clearClient()
  {
    this.client_ = 0;
  }
  
  private void clearCountryCode()
  {
    this.countryCode_ = getDefaultInstance().getCountryCode();
  }
  
  public static GetCodConfigReq getDefaultInstance()
  {
    return DEFAULT_INSTANCE;
  }
  
  public static Builder newBuilder()
  {
    return (Builder)DEFAULT_INSTANCE.createBuilder();
  }
  
  public static Builder newBuilder(GetCodConfigReq prototype)
  {
    return (Builder)DEFAULT_INSTANCE.createBuilder(prototype);
  }
  
  public static GetCodConfigReq parseDelimitedFrom(InputStream input)
    throws IOException
  {
    return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
  }
  
  public static GetCodConfigReq parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry)
    throws IOException
  {
    return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
  }
  
  public static GetCodConfigReq parseFrom(ByteBuffer data)
    throws InvalidProtocolBufferException
  {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
  }
  
  public static GetCodConfigReq parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry)
    throws InvalidProtocolBufferException
  {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
  }
  
  public static GetCodConfigReq parseFrom(ByteString data)
    throws InvalidProtocolBufferException
  {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
  }
  
  public static GetCodConfigReq parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry)
    throws InvalidProtocolBufferException
  {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
  }
  
  public static GetCodConfigReq parseFrom(CodedInputStream input)
    throws IOException
  {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
  }
  
  public static GetCodConfigReq parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
    throws IOException
  {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
  }
  
  public static GetCodConfigReq parseFrom(InputStream input)
    throws IOException
  {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
  }
  
  public static GetCodConfigReq parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry)
    throws IOException
  {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
  }
  
  public static GetCodConfigReq parseFrom(byte[] data)
    throws InvalidProtocolBufferException
  {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
  }
  
  public static GetCodConfigReq parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry)
    throws InvalidProtocolBufferException
  {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
  }
  
  public static Parser<GetCodConfigReq> parser()
  {
    return DEFAULT_INSTANCE.getParserForType();
  }
  
  private void setAppId(AppIdEnum value)
  {
    this.appId_ = value.getNumber();
  }
  
  private void setAppIdValue(int value)
  {
    this.appId_ = value;
  }
  
  private void setClient(ClientEnum value)
  {
    this.client_ = value.getNumber();
  }
  
  private void setClientValue(int value)
  {
    this.client_ = value;
  }
  
  private void setCountryCode(String value)
  {
    Objects.requireNonNull(value);
    this.countryCode_ = value;
  }
  
  private void setCountryCodeBytes(ByteString value)
  {
    AbstractMessageLite.checkByteStringIsUtf8(value);
    this.countryCode_ = value.toStringUtf8();
  }
  
  @Override
  public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1)
  {
    switch (method)
    {
    case NEW_MUTABLE_INSTANCE: 
      return new GetCodConfigReq();
    case NEW_BUILDER: 
      return new Builder();
    case BUILD_MESSAGE_INFO: 
    {
      Object[] objects = new Object[] { "appId_", "client_", "countryCode_" };
      return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\0\u0003\0\0\u0001\u0003\u0003\0\0\0\u0001\f\u0002\f\u0003\u0208", objects);
    }
    case GET_DEFAULT_INSTANCE: 
      return DEFAULT_INSTANCE;
    case GET_PARSER: 
    {
      Parser<GetCodConfigReq> parser = PARSER;
      if (parser == null) {
        synchronized (GetCodConfigReq.class)
        {
          parser = PARSER;
          if (parser == null)
          {
            parser = new GeneratedMessageLite.DefaultInstanceBasedParser<GetCodConfigReq>(DEFAULT_INSTANCE);
            PARSER = parser;
          }
        }
      }
      return parser;
    }
    case GET_MEMOIZED_IS_INITIALIZED: 
      return Byte.valueOf((byte) 1);
    case SET_MEMOIZED_IS_INITIALIZED: 
      return null;
    default: 
      throw new UnsupportedOperationException();
    }
  }
  
  @Override
  public AppIdEnum getAppId()
  {
    AppIdEnum appId = AppIdEnum.forNumber(this.appId_);
    if (appId == null) {
      appId = AppIdEnum.UNRECOGNIZED;
    }
    return appId;
  }
  
  @Override
  public int getAppIdValue()
  {
    return this.appId_;
  }
  
  @Override
  public ClientEnum getClient()
  {
    ClientEnum client = ClientEnum.forNumber(this.client_);
    if (client == null) {
      client = ClientEnum.UNRECOGNIZED;
    }
    return client;
  }
  
  @Override
  public int getClientValue()
  {
    return this.client_;
  }
  
  @Override
  public String getCountryCode()
  {
    return this.countryCode_;
  }
  
  @Override
  public ByteString getCountryCodeBytes()
  {
    return ByteString.copyFromUtf8(this.countryCode_);
  }
  
  public static void clearAppIdOf(GetCodConfigReq message)
  {
    message.clearAppId();
  }
  
  public static void clearClientOf(GetCodConfigReq message)
  {
    message.clearClient();
  }
  
  public static void clearCountryCodeOf(GetCodConfigReq message)
  {
    message.clearCountryCode();
  }
  
  public static void setAppIdOf(GetCodConfigReq message, AppIdEnum value)
  {
    message.setAppId(value);
  }
  
  public static void setAppIdValueOf(GetCodConfigReq message, int value)
  {
    message.setAppIdValue(value);
  }
  
  public static void setClientOf(GetCodConfigReq message, ClientEnum value)
  {
    message.setClient(value);
  }
  
  public static void setClientValueOf(GetCodConfigReq message, int value)
  {
    message.setClientValue(value);
  }
  
  public static void setCountryCodeBytesOf(GetCodConfigReq message, ByteString value)
  {
    message.setCountryCodeBytes(value);
  }
  
  public static void setCountryCodeOf(GetCodConfigReq message, String value)
  {
    message.setCountryCode(value);
  }
  
  public static final class Builder
    extends GeneratedMessageLite.Builder<GetCodConfigReq, Builder>
    implements GetCodConfigReqOrBuilder
  {
    private Builder()
    {
      super(GetCodConfigReq.defaultInstance());
    }
    
    public Builder clearAppId()
    {
      copyOnWrite();
      GetCodConfigReq.clearAppIdOf(this.instance);
      return this;
    }
    
    public Builder clearClient()
    {
      copyOnWrite();
      GetCodConfigReq.clearClientOf(this.instance);
      return this;
    }
    
    public Builder clearCountryCode()
    {
      copyOnWrite();
      GetCodConfigReq.clearCountryCodeOf(this.instance);
      return this;
    }
    
    @Override
    public AppIdEnum getAppId()
    {
      return this.instance.getAppId();
    }
    
    @Override
    public int getAppIdValue()
    {
      return this.instance.getAppIdValue();
    }
    
    @Override
    public ClientEnum getClient()
    {
      return this.instance.getClient();
    }
    
    @Override
    public int getClientValue()
    {
      return this.instance.getClientValue();
    }
    
    @Override
    public String getCountryCode()
    {
      return this.instance.getCountryCode();
    }
    
    @Override
    public ByteString getCountryCodeBytes()
    {
      return this.instance.getCountryCodeBytes();
    }
    
    public Builder setAppId(AppIdEnum value)
    {
      copyOnWrite();
      GetCodConfigReq.setAppIdOf(this.instance, value);
      return this;
    }
    
    public Builder setAppIdValue(int value)
    {
      copyOnWrite();
      GetCodConfigReq.setAppIdValueOf(this.instance, value);
      return this;
    }
    
    public Builder setClient(ClientEnum value)
    {
      copyOnWrite();
      GetCodConfigReq.setClientOf(this.instance, value);
      return this;
    }
    
    public Builder setClientValue(int value)
    {
      copyOnWrite();
      GetCodConfigReq.setClientValueOf(this.instance, value);
      return this;
    }
    
    public Builder setCountryCode(String value)
    {
      copyOnWrite();
      GetCodConfigReq.setCountryCodeOf(this.instance, value);
      return this;
    }
    
    public Builder setCountryCodeBytes(ByteString value)
    {
      copyOnWrite();
      GetCodConfigReq.setCountryCodeBytesOf(this.instance, value);
      return this;
    }
  }
}
