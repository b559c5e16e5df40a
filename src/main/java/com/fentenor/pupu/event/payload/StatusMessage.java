/*
 * Holds a numeric code and a message; isSuccess is true only for code 1, so 0, 2 or any other code
 * gives false.
 */
package com.fentenor.pupu.event.payload;

public class StatusMessage {
  private int code;
  private String message;

  public StatusMessage(int code, String message) {
    this.code = code;
    this.message = message;
  }

  public String getMessage() {
    return message;
  }

  public boolean isSuccess() {
    return code == 1;
  }
}
