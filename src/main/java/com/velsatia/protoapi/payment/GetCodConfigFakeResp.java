package com.velsatia.protoapi.payment;

import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;
import com.velsatia.protoapi.common.Result;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.Objects;

public final class GetCodConfigFakeResp
  extends GeneratedMessageLite<GetCodConfigFakeResp, GetCodConfigFakeResp.Builder>
  implements GetCodConfigFakeRespOrBuilder
{
  public static final int DATA_FIELD_NUMBER = 2;
  private static final GetCodConfigFakeResp DEFAULT_INSTANCE = new GetCodConfigFakeResp();
  private static volatile Parser<GetCodConfigFakeResp> PARSER;
  public static final int RESULT_FIELD_NUMBER = 1;
  private CodConfigDTO data_;
  private Result result_;
  
  static
  {
    GeneratedMessageLite.registerDefaultInstance(GetCodConfigFakeResp.class, DEFAULT_INSTANCE);
  }
  
  private GetCodConfigFakeResp() {}
  
  public static GetCodConfigFakeResp defaultInstance()
  {
    return DEFAULT_INSTANCE;
  }
  
  private void clearData()
  {
    this.data_ = null;
  }
  
  private void clearResult()
  {
    this.result_ = null;
  }
  
  public static GetCodConfigFakeResp getDefaultInstance()
  {
    return DEFAULT_INSTANCE;
  }
  
  private void mergeData(CodConfigDTO value)
  {
    Objects.requireNonNull(value);
    CodConfigDTO current = this.data_;
    if (current != null && current != CodConfigDTO.getDefaultInstance()) {
      this.data_ = CodConfigDTO.newBuilder(this.data_).mergeFrom(value).buildPartial();
    } else {
      this.data_ = value;
    }
  }
  
  private void mergeResult(Result value)
  {
    Objects.requireNonNull(value);
    Result current = this.result_;
    if (current != null && current != Result.getDefaultInstance()) {
      this.result_ = Result.newBuilder(this.result_).mergeFrom(value).buildPartial();
    } else {
      this.result_ = value;
    }
  }
  
  public static Builder newBuilder()
  {
    return (Builder)DEFAULT_INSTANCE.createBuilder();
  }
  
  public static Builder newBuilder(GetCodConfigFakeResp prototype)
  {
    return (Builder)DEFAULT_INSTANCE.createBuilder(prototype);
  }
  
  public static GetCodConfigFakeResp parseDelimitedFrom(InputStream input)
    throws IOException
  {
    return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
  }
  
  public static GetCodConfigFakeResp parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry)
    throws IOException
  {
    return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
  }
  
  public static GetCodConfigFakeResp parseFrom(ByteBuffer data)
    throws InvalidProtocolBufferException
  {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
  }
  
  public static GetCodConfigFakeResp parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry)
    throws InvalidProtocolBufferException
  {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
  }
  
  public static GetCodConfigFakeResp parseFrom(ByteString data)
    throws InvalidProtocolBufferException
  {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
  }
  
  public static GetCodConfigFakeResp parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry)
    throws InvalidProtocolBufferException
  {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
  }
  
  public static GetCodConfigFakeResp parseFrom(CodedInputStream input)
    throws IOException
  {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
  }
  
  public static GetCodConfigFakeResp parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
    throws IOException
  {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
  }
  
  public static GetCodConfigFakeResp parseFrom(InputStream input)
    throws IOException
  {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
  }
  
  public static GetCodConfigFakeResp parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry)
    throws IOException
  {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
  }
  
  public static GetCodConfigFakeResp parseFrom(byte[] data)
    throws InvalidProtocolBufferException
  {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
  }
  
  public static GetCodConfigFakeResp parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry)
    throws InvalidProtocolBufferException
  {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
  }
  
  public static Parser<GetCodConfigFakeResp> parser()
  {
    return DEFAULT_INSTANCE.getParserForType();
  }
  
  private void setData(CodConfigDTO value)
  {
    Objects.requireNonNull(value);
    this.data_ = value;
  }
  
  private void setResult(Result value)
  {
    Objects.requireNonNull(value);
    this.result_ = value;
  }
  
  @Override
  public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1)
  {
    switch (method)
    {
    case NEW_MUTABLE_INSTANCE: 
      return new GetCodConfigFakeResp();
    case NEW_BUILDER: 
      return new Builder();
    case BUILD_MESSAGE_INFO: 
    {
      Object[] objects = new Object[] { "result_", "data_" };
      return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\0\u0002\0\0\u0001\u0002\u0002\0\0\0\u0001\t\u0002\t", objects);
    }
    case GET_DEFAULT_INSTANCE: 
      return DEFAULT_INSTANCE;
    case GET_PARSER: 
    {
      Parser<GetCodConfigFakeResp> parser = PARSER;
      if (parser == null) {
        synchronized (GetCodConfigFakeResp.class)
        {
          parser = PARSER;
          if (parser == null)
          {
            parser = new GeneratedMessageLite.DefaultInstanceBasedParser<GetCodConfigFakeResp>(DEFAULT_INSTANCE);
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
  public CodConfigDTO getData()
  {
    CodConfigDTO data = this.data_;
    CodConfigDTO result = data;
    if (data == null) {
      result = CodConfigDTO.getDefaultInstance();
    }
    return result;
  }
  
  @Override
  public Result getResult()
  {
    Result current = this.result_;
    Result result = current;
    if (current == null) {
      result = Result.getDefaultInstance();
    }
    return result;
  }
  
  @Override
  public boolean hasData()
  {
    boolean present;
    if (this.data_ != null) {
      present = true;
    } else {
      present = false;
    }
    return present;
  }
  
  @Override
  public boolean hasResult()
  {
    boolean present;
    if (this.result_ != null) {
      present = true;
    } else {
      present = false;
    }
    return present;
  }
  
  public static void clearDataOf(GetCodConfigFakeResp message)
  {
    message.clearData();
  }
  
  public static void clearResultOf(GetCodConfigFakeResp message)
  {
    message.clearResult();
  }
  
  public static void mergeDataOf(GetCodConfigFakeResp message, CodConfigDTO value)
  {
    message.mergeData(value);
  }
  
  public static void mergeResultOf(GetCodConfigFakeResp message, Result value)
  {
    message.mergeResult(value);
  }
  
  public static void setDataOf(GetCodConfigFakeResp message, CodConfigDTO value)
  {
    message.setData(value);
  }
  
  public static void setResultOf(GetCodConfigFakeResp message, Result value)
  {
    message.setResult(value);
  }
  
  public static final class Builder
    extends GeneratedMessageLite.Builder<GetCodConfigFakeResp, Builder>
    implements GetCodConfigFakeRespOrBuilder
  {
    private Builder()
    {
      super(GetCodConfigFakeResp.defaultInstance());
    }
    
    public Builder clearData()
    {
      copyOnWrite();
      GetCodConfigFakeResp.clearDataOf(this.instance);
      return this;
    }
    
    public Builder clearResult()
    {
      copyOnWrite();
      GetCodConfigFakeResp.clearResultOf(this.instance);
      return this;
    }
    
    @Override
    public CodConfigDTO getData()
    {
      return this.instance.getData();
    }
    
    @Override
    public Result getResult()
    {
      return this.instance.getResult();
    }
    
    @Override
    public boolean hasData()
    {
      return this.instance.hasData();
    }
    
    @Override
    public boolean hasResult()
    {
      return this.instance.hasResult();
    }
    
    public Builder mergeData(CodConfigDTO value)
    {
      copyOnWrite();
      GetCodConfigFakeResp.mergeDataOf(this.instance, value);
      return this;
    }
    
    public Builder mergeResult(Result value)
    {
      copyOnWrite();
      GetCodConfigFakeResp.mergeResultOf(this.instance, value);
      return this;
    }
    
    public Builder setData(CodConfigDTO.Builder builderForValue)
    {
      copyOnWrite();
      GetCodConfigFakeResp.setDataOf(this.instance, builderForValue.build());
      return this;
    }
    
    public Builder setData(CodConfigDTO value)
    {
      copyOnWrite();
      GetCodConfigFakeResp.setDataOf(this.instance, value);
      return this;
    }
    
    public Builder setResult(Result.Builder builderForValue)
    {
      copyOnWrite();
      GetCodConfigFakeResp.setResultOf(this.instance, builderForValue.build());
      return this;
    }
    
    public Builder setResult(Result value)
    {
      copyOnWrite();
      GetCodConfigFakeResp.setResultOf(this.instance, value);
      return this;
    }
  }
}
