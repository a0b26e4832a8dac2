/*
 * Reads an asset text file line by line, takes the numbers after each '=' and groups each four of
 * them into a SpriteRegion, in file order. fieldIndex survives across lines, so one group of four
 * may span several lines. Regions accumulate across load calls until clear.
 */
package com.brimero.polarbear;

import android.content.Context;
import android.util.Log;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;
import java.util.ArrayList;

public class SpriteRegionLoader {
    private ArrayList<SpriteRegion> regions = new ArrayList<SpriteRegion>();
	private int rowCount = 0;
	private int fieldIndex = 0;
	private int lineCount = 0;

	public SpriteRegionLoader() {

	}

	private void parseValues(int start, int end, String data)
	{
		// Each space ends a value, a new region is added whenever fieldIndex is 0, and fieldIndex
		// wraps after 3. Two spaces in a row give an empty token, which, like any non-number,
		// makes Integer.parseInt throw a NumberFormatException that load does not catch.
		for (int i = start ; i < end ; i++)
			if (data.charAt(i) == ' ') {
				if (fieldIndex == 0)
					regions.add(new SpriteRegion(this));

				regions.get(regions.size() - 1).setField(fieldIndex, Integer.parseInt((String) data.subSequence(start, i)));
				fieldIndex++;
				if (fieldIndex > 3)
					fieldIndex = 0;
				start = i + 1;            
			}
	}

	public int size() {
		return regions.size();
	}
	public SpriteRegion get(int index) {
		return (SpriteRegion) regions.get(index);
	}

	public void load(Context context, String assetPath) {
		String line;
		BufferedReader r = null;
		try {
			r = new BufferedReader(new InputStreamReader(context.getAssets().open(assetPath), "UTF-8"));
			while (null != (line = r.readLine())) {
				// The appended space lets the last number on a line end at a space, so it is
				// parsed too; for "r = 1 2 3 4", the scan skips two characters past '=' and yields
				// 1, 2, 3 and 4.
				line += ' ';
				for (int i = 0 ; i < line.length() ; i++) {
					if (line.charAt(i) == '=') {
						i += 2;
						parseValues(i, line.length(), line);
						break;
					}            
				}
			}

		} catch (UnsupportedEncodingException e) {
			e.printStackTrace(); 
		} catch (IOException e) {
			e.printStackTrace();
		} finally {
			try {
				if (r != null)
					r.close();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
		// Logs every held region, including ones kept from earlier loads.
		for (SpriteRegion region : regions)
		{
			Log.i(">>>>>>>>>>>>>>>", "X = " + region.x);
			Log.i(">>>>>>>>>>>>>>>", "Y = " + region.y);
			Log.i(">>>>>>>>>>>>>>>", "Width = " + region.width);
			Log.i(">>>>>>>>>>>>>>>", "Height = " + region.height);
		}
	}

	public void clear() {
		regions.clear();
	}

}
