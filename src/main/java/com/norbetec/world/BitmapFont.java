package com.norbetec.world;

/**
 * A bitmap font read from a text file whose lines are "font LINEHEIGHT PAGES", "page INDEX FILE"
 * (an image beside the file) and "char CODE PAGE X Y WIDTH HEIGHT XOFFSET YOFFSET ADVANCE": the
 * character's rectangle on its page, its offset from the pen (at the top of the line) and how far
 * the pen then moves. Other lines, and the line height, are not read.
 */
class BitmapFont {
	bb_bitmapchar_BitMapChar[] chars = new bb_bitmapchar_BitMapChar[256];
	bb_graphics_Image[] pages = new bb_graphics_Image[0];

	/**
	 * The page images load here; every caller passes false for dynamicLoad.
	 */
	public BitmapFont init(String path, boolean dynamicLoad) {
		String dir = path.substring(0, path.lastIndexOf('/') + 1);
		for (String line : bb_app.bb_app_LoadString(path).split("\n")) {
			String[] p = line.trim().split(" +");
			if (p[0].equals("font")) {
				pages = new bb_graphics_Image[Integer.parseInt(p[2])];
			} else if (p[0].equals("page")) {
				pages[Integer.parseInt(p[1])] = bb_graphics.bb_graphics_LoadImage(dir + p[2], 1, bb_graphics_Image.g_DefaultFlags);
			} else if (p[0].equals("char")) {
				bb_bitmapchar_BitMapChar c = new bb_bitmapchar_BitMapChar().g_new();
				c.f_packedFontIndex = Integer.parseInt(p[2]);
				c.f_packedPosition.x = Integer.parseInt(p[3]);
				c.f_packedPosition.y = Integer.parseInt(p[4]);
				c.f_packedSize.x = Integer.parseInt(p[5]);
				c.f_packedSize.y = Integer.parseInt(p[6]);
				c.f_drawingMetrics.f_drawingOffset.x = Integer.parseInt(p[7]);
				c.f_drawingMetrics.f_drawingOffset.y = Integer.parseInt(p[8]);
				c.f_drawingMetrics.f_drawingWidth = Integer.parseInt(p[9]);
				chars[Integer.parseInt(p[1])] = c;
			}
		}
		return this;
	}

	bb_bitmapchar_BitMapChar getChar(char ch) {
		return ch < chars.length ? chars[ch] : null;
	}

	/**
	 * Pen advance of the text; characters the font lacks take no room.
	 */
	public float getTextWidth(String text) {
		float w = 0;
		for (int i = 0; i < text.length(); i++) {
			bb_bitmapchar_BitMapChar c = getChar(text.charAt(i));
			w += c == null ? 0 : c.f_drawingMetrics.f_drawingWidth;
		}
		return w;
	}

	/**
	 * y is the top of the line; x is its left end (align 1), centre (2) or right end (3).
	 */
	public void drawText(String text, float x, float y, int align) {
		x -= getTextWidth(text) * (align - 1) / 2;
		for (int i = 0; i < text.length(); i++) {
			bb_bitmapchar_BitMapChar c = getChar(text.charAt(i));
			if (c == null) continue;
			if (c.f_packedSize.x > 0) {
				bb_graphics.bb_graphics_DrawImageRect(pages[c.f_packedFontIndex], x + c.f_drawingMetrics.f_drawingOffset.x, y + c.f_drawingMetrics.f_drawingOffset.y,
						(int) c.f_packedPosition.x, (int) c.f_packedPosition.y, (int) c.f_packedSize.x, (int) c.f_packedSize.y, 0);
			}
			x += c.f_drawingMetrics.f_drawingWidth;
		}
	}
}
