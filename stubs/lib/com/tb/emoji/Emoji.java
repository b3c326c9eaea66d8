/*
 * Stand-in for the com.tb.emoji module, which was never published (Maven Central does not serve
 * it). One emoji: the text stored and sent for it ("[微笑]") and the character shown for it.
 */
package com.tb.emoji;

public class Emoji {

    private final String content;
    private final String face;

    public Emoji(String content, String face) {
        this.content = content;
        this.face = face;
    }

    /** The text that stands for the emoji in messages, e.g. "[微笑]". */
    public String getContent() {
        return content;
    }

    /** The emoji character shown in its place. */
    public String getFace() {
        return face;
    }
}
