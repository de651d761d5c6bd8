package com.velsatia.protoapi.account;

import com.google.protobuf.ByteString;
import com.google.protobuf.MessageLiteOrBuilder;

public interface CheckPunishInfoOrBuilder extends MessageLiteOrBuilder {

  /**
   * @return The captchaKey.
   */
  String getCaptchaKey();

  /**
   * @return The bytes for captchaKey.
   */
  ByteString getCaptchaKeyBytes();

  /**
   * @return The login.
   */
  boolean getLogin();

  /**
   * @return The punishIp.
   */
  String getPunishIp();

  /**
   * @return The bytes for punishIp.
   */
  ByteString getPunishIpBytes();

  /**
   * @return The register.
   */
  boolean getRegister();
}
