/*
 * Receives the path of an audio file to upload; ChatRoom sends it as an audio message.
 */
package com.syvavia.chatroom.view;

public interface AudioUploadListener {
    void uploadAudio(String path);
}
