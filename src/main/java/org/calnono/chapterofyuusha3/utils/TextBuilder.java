package org.calnono.chapterofyuusha3.utils;

import net.minecraft.ChatFormatting;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.MutableComponent;
import net.minecraft.util.Mth;

/**
 * Fluent builder of chat components. A colour applies to the whole text built so far, including
 * appended parts that set no colour of their own.
 */
public class TextBuilder {
    private MutableComponent component;

    private TextBuilder(MutableComponent component) {
        this.component = component;
    }

    public static TextBuilder of(String text) {
        return new TextBuilder(Component.m_237113_(text));
    }

    /**
     * Works on a copy, so the given component is never changed.
     */
    public static TextBuilder of(Component component) {
        return new TextBuilder(component.m_6881_());
    }

    public static TextBuilder translate(String key) {
        return new TextBuilder(Component.m_237115_(key));
    }

    /**
     * "label: value".
     */
    public static TextBuilder keyValue(String label, Object value) {
        return of(label + ": " + value);
    }

    public TextBuilder append(String text) {
        component.m_130946_(text);
        return this;
    }

    public TextBuilder append(Component text) {
        component.m_7220_(text);
        return this;
    }

    public TextBuilder red() {
        return style(ChatFormatting.RED);
    }

    public TextBuilder gray() {
        return style(ChatFormatting.GRAY);
    }

    public TextBuilder green() {
        return style(ChatFormatting.GREEN);
    }

    public TextBuilder gold() {
        return style(ChatFormatting.GOLD);
    }

    public TextBuilder darkGray() {
        return style(ChatFormatting.DARK_GRAY);
    }

    private TextBuilder style(ChatFormatting formatting) {
        component.m_130940_(formatting);
        return this;
    }

    /**
     * Colours each character from deep blue to sea green.
     */
    public TextBuilder oceanFlow() {
        return gradient(position -> lerpRgb(0x1E64FF, 0x20E0A0, position));
    }

    /**
     * Colours each character along the rainbow, red to violet.
     */
    public TextBuilder spectrumGradient() {
        return gradient(position -> Mth.m_14169_(position * 0.83F, 0.8F, 1.0F) & 0xFFFFFF);
    }

    /**
     * Rebuilds the text one character per component; position runs from 0 (first) to 1 (last).
     * Only the plain text is kept.
     */
    private TextBuilder gradient(ColorAt colorAt) {
        String text = component.getString();
        int[] codePoints = text.codePoints().toArray();
        MutableComponent result = Component.m_237119_();
        for (int i = 0; i < codePoints.length; i++) {
            float position = codePoints.length > 1 ? (float) i / (codePoints.length - 1) : 0.0F;
            int rgb = colorAt.rgb(position);
            result.m_7220_(Component.m_237113_(new String(codePoints, i, 1))
                    .m_130938_(style -> style.m_178520_(rgb)));
        }
        component = result;
        return this;
    }

    private static int lerpRgb(int from, int to, float position) {
        int r = lerp((from >> 16) & 0xFF, (to >> 16) & 0xFF, position);
        int g = lerp((from >> 8) & 0xFF, (to >> 8) & 0xFF, position);
        int b = lerp(from & 0xFF, to & 0xFF, position);
        return (r << 16) | (g << 8) | b;
    }

    private static int lerp(int from, int to, float position) {
        return Math.round(from + (to - from) * position);
    }

    public MutableComponent build() {
        return component;
    }

    private interface ColorAt {
        int rgb(float position);
    }
}
