/*
 * Stand-in for the EaseMob chat SDK 2.x: the body of a file message.
 */
package com.easemob.chat;

public class NormalFileMessageBody {
}
