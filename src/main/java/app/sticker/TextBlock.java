/*
 * Holds text split into lines, together with the colour, typeface, alignment and a width limit
 * derived from scale. setText breaks the input at newlines, turns whitespace-only lines into "",
 * drops leading blank lines and rebuilds content from the lines it keeps. alignLines then shifts
 * each non-blank line horizontally inside the width of the size object that layout supplies. The
 * copy constructor duplicates the lines and the size values, so the copy does not share them with
 * the original.
 */
package app.sticker;

import android.graphics.Color;
import android.graphics.Typeface;

import app.filter.ui.Bounds;
import app.filter.ui.Size2;
import kotlin.jvm.internal.Intrinsics;
import app.lazy.LazyValue;
import lists.IntListFactory;
import app.log.Logger2;
import strings.StringUtils;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class TextBlock {
    public static int DEFAULT_COLOR = Color.BLACK;
    public static int DEFAULT_ALIGN = 1;
    public static Typeface DEFAULT_TYPEFACE;
    // the fill of the last text item, which a new one starts from
    public static app.paint.ColorAlpha sLastTextFill = new app.paint.ColorAlpha();

    /**
     * Example: a scale of 1000 gives 70.
     */
    public final float maxWidth;
    public int color;
    public String content;
    public Typeface typeface;
    public int align;

    public final ArrayList<TextLine> lines;
    /**
     * The size object is created on first access through getSize and reused after that.
     */
    public final LazyValue layout = new LazyValue(new ObjectSupplier(9));

    public TextBlock(String text, float scale, Typeface typeface, int align, int color) {
        this.color = Color.BLACK;
        this.align = 1;
        this.content = "";
        // lines must exist before setText runs, because setText clears it first. setText touches
        // only lines and content, so the fields set afterwards are not affected.
        this.lines = new ArrayList<>();
        this.setText(text);
        this.maxWidth = 0.07F * scale;
        this.typeface = typeface;
        this.align = align;
        this.color = color;
    }

    public TextBlock(TextBlock other) {
        Intrinsics.checkNotNullParameter(other, "body");
        this.color = Color.BLACK;
        this.align = 1;
        this.content = "";
        this.lines = new ArrayList<>();

        // Each TextLine is copied, so changing offsets on the copy leaves the original's lines
        // untouched.
        this.content = new StringBuilder(other.content).toString();

        Iterator iterator = other.lines.iterator();
        Intrinsics.checkNotNullExpressionValue(iterator, "iterator(...)");
        while(iterator.hasNext()) {
            Object next = iterator.next();
            Intrinsics.checkNotNullExpressionValue(next, "next(...)");

            TextLine line = (TextLine) next;
            this.lines.add(new TextLine(line));
        }

        this.maxWidth = other.maxWidth;
        this.typeface = other.typeface;
        this.align = other.align;
        this.color = other.color;
        // getSize makes this block's own size object, and the width and height are then copied
        // into it instead of sharing the original's object.
        Size2 size = this.getSize();
        Size2 otherSize = other.getSize();
        size.getClass();
        Intrinsics.checkNotNullParameter(otherSize, "size");

        size.width = otherSize.width;
        size.height = otherSize.height;
    }

    public final Size2 getSize() {
        return (Size2)this.layout.get();
    }

    public final void alignLines() {
        float width = this.getSize().width;
        Iterator iterator = this.lines.iterator();
        Intrinsics.checkNotNullExpressionValue(iterator, "iterator(...)");

        while (iterator.hasNext()) {
            Object next = iterator.next();
            Intrinsics.checkNotNullExpressionValue(next, "next(...)");

            TextLine line = (TextLine) next;
            Bounds bounds = line.bounds;
            if (!line.isBlank()) {
                // Example with a block width of 200 and a line width of 120: align 0 gives offset
                // 0, align 1 gives 40 and align 2 gives 80. Any other align value leaves the
                // offset unchanged.
                switch (this.align) {
                    case 0:
                        line.setOffset(0.0F);
                        break;
                    case 1:
                        line.setOffset((width - bounds.rect.width()) * 0.5F);
                        break;
                    case 2:
                        line.setOffset(width - bounds.rect.width());
                }

                String msg = "unit: " + line.text + ", drawPt = (" + line.position.x + ", " + line.position.y + ")";
                Intrinsics.checkNotNullParameter(msg, "log");
            }
        }
    }

    public final void setText(String text) {
        this.lines.clear();
        this.content = "";

        String subText = "\n";
        Pattern pattern = Pattern.compile(subText);
        Intrinsics.checkNotNullExpressionValue(pattern, "compile(...)");
        Matcher matcher = pattern.matcher(text);
        List subTexts;

        if(!matcher.find()) {
            // Text without a newline is handed to IntListFactory.split instead of the loop below.
            subTexts = IntListFactory.split(text.toString());
        } else {
            ArrayList parts = new ArrayList(10);
            int start = 0;

            do {
                parts.add(text.subSequence(start, matcher.start()).toString());
                start = matcher.end();
            } while(matcher.find());

            // The piece after the last newline is always added, so "Hi\n" yields "Hi" and "".
            parts.add(text.subSequence(start, text.length()).toString());
            subTexts = parts;
        }

        Iterator subIt = ((Iterable<String>) subTexts).iterator();

        while (subIt.hasNext()) {
            subText = (String) subIt.next();
            String msgText = "subText = " + subText + "|End";
            Intrinsics.checkNotNullParameter(msgText, "log");

            // A line with only whitespace is stored as "".
            if (StringUtils.trim(subText).toString().length() == 0) {
                subText = "";
            }

            // Leading empty lines are skipped.
            if (!this.lines.isEmpty() || subText.length() != 0) {
                this.lines.add(new TextLine(subText));
                if (this.content.length() != 0) {
                    // content grows by one kept line at a time, with the newline passed here as
                    // the separator.
                    subText = Logger2.join(this.content, "\n", subText);
                }

                this.content = subText;
            }
        }

        // A lone line is trimmed and replaced, so "  Hi  " becomes "Hi". A trailing empty line
        // leaves two lines, so no trimming happens then.
        if (this.lines.size() == 1) {
            this.content = StringUtils.trim(this.lines.get(0).text).toString();
            this.lines.clear();
            text = this.content;
            Intrinsics.checkNotNullParameter(text, "content");
            this.lines.add(new TextLine(text));
        }
    }
}
