/*
 * Stand-in for the com.tb.emoji module, which was never published (Maven Central does not serve
 * it). Holds the emoji set and shows emoji text: each known "[name]" in a text is drawn as its
 * emoji character, while the text itself (what is read back and sent) stays as written.
 */
package com.tb.emoji;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ReplacementSpan;
import android.widget.EditText;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class EmojiUtil {

    private static final Pattern TOKEN = Pattern.compile("\\[[^\\[\\]]+\\]");
    private static final List<Emoji> EMOJIS;

    static {
        String[][] table = {
                {"[微笑]", "\uD83D\uDE42"}, {"[大笑]", "\uD83D\uDE04"}, {"[憨笑]", "\uD83D\uDE01"}, {"[偷笑]", "\uD83E\uDD2D"},
                {"[可爱]", "\uD83D\uDE0A"}, {"[色]", "\uD83D\uDE0D"}, {"[亲亲]", "\uD83D\uDE18"}, {"[得意]", "\uD83D\uDE0E"},
                {"[调皮]", "\uD83D\uDE1C"}, {"[害羞]", "\u263A\uFE0F"}, {"[流泪]", "\uD83D\uDE22"}, {"[大哭]", "\uD83D\uDE2D"},
                {"[发怒]", "\uD83D\uDE20"}, {"[惊讶]", "\uD83D\uDE2E"}, {"[疑问]", "\uD83E\uDD14"}, {"[睡]", "\uD83D\uDE34"},
                {"[尴尬]", "\uD83D\uDE05"}, {"[难过]", "\uD83D\uDE1E"}, {"[晕]", "\uD83D\uDE35"}, {"[再见]", "\uD83D\uDC4B"},
                {"[强]", "\uD83D\uDC4D"}, {"[弱]", "\uD83D\uDC4E"}, {"[握手]", "\uD83E\uDD1D"}, {"[OK]", "\uD83D\uDC4C"},
                {"[抱拳]", "\uD83D\uDE4F"}, {"[爱心]", "\u2764\uFE0F"}, {"[心碎]", "\uD83D\uDC94"}, {"[玫瑰]", "\uD83C\uDF39"},
                {"[礼物]", "\uD83C\uDF81"}, {"[咖啡]", "\u2615"}, {"[蛋糕]", "\uD83C\uDF82"}, {"[太阳]", "\u2600\uFE0F"},
        };
        List<Emoji> list = new ArrayList<>();
        for (String[] row : table) {
            list.add(new Emoji(row[0], row[1]));
        }
        EMOJIS = Collections.unmodifiableList(list);
    }

    /** The emoji offered by FaceFragment, in order. */
    public static List<Emoji> getEmojis() {
        return EMOJIS;
    }

    private static Emoji find(String content) {
        for (Emoji emoji : EMOJIS) {
            if (emoji.getContent().equals(content)) {
                return emoji;
            }
        }
        return null;
    }

    /** Sets the text on the view with each known "[name]" shown as its emoji; an EditText keeps its cursor. */
    public static void handlerEmojiText(TextView textView, String content, Context context) {
        SpannableString text = new SpannableString(content);
        Matcher m = TOKEN.matcher(content);
        while (m.find()) {
            Emoji emoji = find(m.group());
            if (emoji != null) {
                text.setSpan(new FaceSpan(emoji.getFace()), m.start(), m.end(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
        int cursor = textView.getSelectionEnd();
        textView.setText(text);
        if (textView instanceof EditText) {
            ((EditText) textView).setSelection(cursor >= 0 && cursor <= text.length() ? cursor : text.length());
        }
    }

    /** Draws an emoji character in place of the text it covers. */
    private static class FaceSpan extends ReplacementSpan {
        private final String face;

        FaceSpan(String face) {
            this.face = face;
        }

        @Override
        public int getSize(Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm) {
            if (fm != null) {
                paint.getFontMetricsInt(fm);
            }
            return Math.round(paint.measureText(face));
        }

        @Override
        public void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, Paint paint) {
            canvas.drawText(face, x, y, paint);
        }
    }
}
