package com.velsatia.protoapi.order;

import com.google.protobuf.AbstractMessageLite;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.Collections;
import java.util.List;

public final class TrackDetail extends GeneratedMessageLite<TrackDetail, TrackDetail.Builder> implements TrackDetailOrBuilder {
    public static final int CHILDEVENT_FIELD_NUMBER = 2;
    private static final TrackDetail DEFAULT_INSTANCE;
    public static final int EVENT_FIELD_NUMBER = 1;
    private static volatile Parser<TrackDetail> PARSER;
    private Internal.ProtobufList<TrackEvent> childEvent_ = GeneratedMessageLite.emptyProtobufList();
    private TrackEvent event_;

    public static final class Builder extends GeneratedMessageLite.Builder<TrackDetail, Builder> implements TrackDetailOrBuilder {
        private Builder() {
            super(TrackDetail.defaultInstance());
        }

        @Override
        public TrackEvent getEvent() {
            return this.instance.getEvent();
        }

        public Builder setEvent(TrackEvent value) {
            copyOnWrite();
            TrackDetail.applySetEvent(this.instance, value);
            return this;
        }

        public Builder setEvent(TrackEvent.Builder builderForValue) {
            copyOnWrite();
            TrackDetail.applySetEvent(this.instance, builderForValue.build());
            return this;
        }

        public Builder mergeEvent(TrackEvent value) {
            copyOnWrite();
            TrackDetail.applyMergeEvent(this.instance, value);
            return this;
        }

        public Builder clearEvent() {
            copyOnWrite();
            TrackDetail.applyClearEvent(this.instance);
            return this;
        }

        @Override
        public boolean hasEvent() {
            return this.instance.hasEvent();
        }

        @Override
        public List<TrackEvent> getChildEventList() {
            return Collections.unmodifiableList(((TrackDetail) this.instance).getChildEventList());
        }

        @Override
        public int getChildEventCount() {
            return this.instance.getChildEventCount();
        }

        @Override
        public TrackEvent getChildEvent(int index) {
            return this.instance.getChildEvent(index);
        }

        public Builder setChildEvent(int index, TrackEvent value) {
            copyOnWrite();
            TrackDetail.applySetChildEvent(this.instance, index, value);
            return this;
        }

        public Builder setChildEvent(int index, TrackEvent.Builder builderForValue) {
            copyOnWrite();
            TrackDetail.applySetChildEvent(this.instance, index, builderForValue.build());
            return this;
        }

        public Builder addChildEvent(TrackEvent value) {
            copyOnWrite();
            TrackDetail.applyAddChildEvent(this.instance, value);
            return this;
        }

        public Builder addChildEvent(int index, TrackEvent value) {
            copyOnWrite();
            TrackDetail.applyAddChildEventAt(this.instance, index, value);
            return this;
        }

        public Builder addChildEvent(TrackEvent.Builder builderForValue) {
            copyOnWrite();
            TrackDetail.applyAddChildEvent(this.instance, builderForValue.build());
            return this;
        }

        public Builder addChildEvent(int index, TrackEvent.Builder builderForValue) {
            copyOnWrite();
            TrackDetail.applyAddChildEventAt(this.instance, index, builderForValue.build());
            return this;
        }

        public Builder addAllChildEvent(Iterable<? extends TrackEvent> values) {
            copyOnWrite();
            TrackDetail.applyAddAllChildEvent(this.instance, values);
            return this;
        }

        public Builder clearChildEvent() {
            copyOnWrite();
            TrackDetail.applyClearChildEvent(this.instance);
            return this;
        }

        public Builder removeChildEvent(int index) {
            copyOnWrite();
            TrackDetail.applyRemoveChildEvent(this.instance, index);
            return this;
        }
    }

    public static TrackDetail defaultInstance() {
        return DEFAULT_INSTANCE;
    }

    private TrackDetail() {
    }

    private void addAllChildEvent(Iterable<? extends TrackEvent> iterable) {
        ensureChildEventIsMutable();
        AbstractMessageLite.addAll(iterable, this.childEvent_);
    }

    private void addChildEvent(TrackEvent value) {
        if (value != null) {
            ensureChildEventIsMutable();
            this.childEvent_.add(value);
            return;
        }
        throw new NullPointerException();
    }

    public static void applySetEvent(TrackDetail instance, TrackEvent value) {
        instance.setEvent(value);
    }

    public static void applyMergeEvent(TrackDetail instance, TrackEvent value) {
        instance.mergeEvent(value);
    }

    private void clearChildEvent() {
        this.childEvent_ = GeneratedMessageLite.emptyProtobufList();
    }

    private void clearEvent() {
        this.event_ = null;
    }

    public static void applyClearEvent(TrackDetail instance) {
        instance.clearEvent();
    }

    public static void applySetChildEvent(TrackDetail instance, int index, TrackEvent value) {
        instance.setChildEvent(index, value);
    }

    private void ensureChildEventIsMutable() {
        if (!this.childEvent_.isModifiable()) {
            this.childEvent_ = GeneratedMessageLite.mutableCopy(this.childEvent_);
        }
    }

    public static void applyAddChildEvent(TrackDetail instance, TrackEvent value) {
        instance.addChildEvent(value);
    }

    public static void applyAddChildEventAt(TrackDetail instance, int index, TrackEvent value) {
        instance.addChildEvent(index, value);
    }

    public static TrackDetail getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static void applyAddAllChildEvent(TrackDetail instance, Iterable values) {
        instance.addAllChildEvent(values);
    }

    public static void applyClearChildEvent(TrackDetail instance) {
        instance.clearChildEvent();
    }

    public static void applyRemoveChildEvent(TrackDetail instance, int index) {
        instance.removeChildEvent(index);
    }

    private void mergeEvent(TrackEvent value) {
        if (value != null) {
            TrackEvent trackEvent = this.event_;
            if (trackEvent != null && trackEvent != TrackEvent.getDefaultInstance()) {
                this.event_ = TrackEvent.newBuilder(this.event_).mergeFrom(value).buildPartial();
                return;
            } else {
                this.event_ = value;
                return;
            }
        }
        throw new NullPointerException();
    }

    public static Builder newBuilder() {
        return (Builder) DEFAULT_INSTANCE.createBuilder();
    }

    public static TrackDetail parseDelimitedFrom(InputStream in) throws IOException {
        return parseDelimitedFrom(DEFAULT_INSTANCE, in);
    }

    public static TrackDetail parseFrom(ByteBuffer b) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, b);
    }

    public static Parser<TrackDetail> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    private void removeChildEvent(int index) {
        ensureChildEventIsMutable();
        this.childEvent_.remove(index);
    }

    private void setChildEvent(int index, TrackEvent value) {
        if (value != null) {
            ensureChildEventIsMutable();
            this.childEvent_.set(index, value);
            return;
        }
        throw new NullPointerException();
    }

    private void setEvent(TrackEvent value) {
        if (value != null) {
            this.event_ = value;
            return;
        }
        throw new NullPointerException();
    }

    @Override
    public final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new TrackDetail();
            case NEW_BUILDER:
                return new Builder();
            case BUILD_MESSAGE_INFO:
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0002\u0000\u0000\u0001\u0002\u0002\u0000\u0001\u0000\u0001\t\u0002\u001b", new Object[]{"event_", "childEvent_", TrackEvent.class});
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                Parser<TrackDetail> parser = PARSER;
                if (parser == null) {
                    synchronized (TrackDetail.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            case GET_MEMOIZED_IS_INITIALIZED:
                return (byte) 1;
            case SET_MEMOIZED_IS_INITIALIZED:
                return null;
            default:
                throw new UnsupportedOperationException();
        }
    }

    @Override
    public TrackEvent getEvent() {
        TrackEvent trackEvent = this.event_;
        return trackEvent == null ? TrackEvent.getDefaultInstance() : trackEvent;
    }

    @Override
    public boolean hasEvent() {
        return this.event_ != null;
    }

    public static Builder newBuilder(TrackDetail prototype) {
        return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
    }

    @Override
    public List<TrackEvent> getChildEventList() {
        return this.childEvent_;
    }

    public List<? extends TrackEventOrBuilder> getChildEventOrBuilderList() {
        return this.childEvent_;
    }

    @Override
    public int getChildEventCount() {
        return this.childEvent_.size();
    }

    @Override
    public TrackEvent getChildEvent(int index) {
        return this.childEvent_.get(index);
    }

    public TrackEventOrBuilder getChildEventOrBuilder(int index) {
        return this.childEvent_.get(index);
    }

    public static TrackDetail parseDelimitedFrom(InputStream in, ExtensionRegistryLite extensionRegistry) throws IOException {
        return parseDelimitedFrom(DEFAULT_INSTANCE, in, extensionRegistry);
    }

    public static TrackDetail parseFrom(ByteBuffer b, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, b, extensionRegistry);
    }

    public static TrackDetail parseFrom(ByteString data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    private void addChildEvent(int index, TrackEvent value) {
        if (value != null) {
            ensureChildEventIsMutable();
            this.childEvent_.add(index, value);
            return;
        }
        throw new NullPointerException();
    }

    public static TrackDetail parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static TrackDetail parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static TrackDetail parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static TrackDetail parseFrom(InputStream input) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static TrackDetail parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static TrackDetail parseFrom(CodedInputStream input) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static TrackDetail parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    static {
        TrackDetail defaultInstance = new TrackDetail();
        DEFAULT_INSTANCE = defaultInstance;
        GeneratedMessageLite.registerDefaultInstance(TrackDetail.class, defaultInstance);
    }
}
