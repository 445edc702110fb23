/*
 * Stand-in for the Tencent AV SDK: the audio/video context that exists while a user is logged in
 * to the live SDK.
 */
package com.tencent.av.sdk;

public class AVContext {
}
