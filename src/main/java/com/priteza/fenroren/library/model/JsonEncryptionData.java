package com.priteza.fenroren.library.model;

/**
 * The data of an encrypted answer: content is a 32-character nonce followed by the Base64 cipher text.
 */
public class JsonEncryptionData {
    private String content;

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
