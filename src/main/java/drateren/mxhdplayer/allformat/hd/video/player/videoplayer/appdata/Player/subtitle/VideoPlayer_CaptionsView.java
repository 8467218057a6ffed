/*
 * A text view that shows subtitles by polling an attached MediaPlayer and rendering the caption
 * active at its current position as HTML. Polling starts 300 ms after the view is attached and
 * then repeats every 50 ms until the view is detached. Nothing is shown until both setPlayer and
 * the captions map have been supplied. Until then, run only reschedules itself.
 */
package drateren.mxhdplayer.allformat.hd.video.player.videoplayer.appdata.Player.subtitle;

import android.content.Context;
import android.graphics.Color;
import android.media.MediaPlayer;
import android.text.Html;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import java.util.Iterator;
import java.util.Map;
import java.util.TreeMap;

public class VideoPlayer_CaptionsView extends AppCompatTextView implements Runnable
{
	private MediaPlayer player;
	/**
	 * Keyed by start time in milliseconds; the ascending TreeMap order lets getTextAt stop at the
	 * first caption that starts later.
	 */
	public TreeMap<Long, Caption> captions;
	
	public VideoPlayer_CaptionsView(Context context, AttributeSet attrs)
	{
		super(context, attrs);
	}
	
	public void setCaptionsViewLoadListener(CaptionsViewLoadListener listener) 
	{

	}

	public static class Caption 
	{
		String text;

		long endTime;
	}

	// Returns the text of the last caption that started at or before msec and has not yet ended
	private String getTextAt(long msec)
	{
		String s = "";
		Iterator<Map.Entry<Long, Caption>> it = captions.entrySet().iterator();
		while (it.hasNext()) 
		{
			Map.Entry<Long, Caption> pair = it.next();
			// Keys ascend, so every remaining caption also starts after msec.
			if (msec < pair.getKey())
			{
				break;
			}
			
			// Example: with captions at 1000 (ending 3000) and 2000 (ending 2500), msec 2600 keeps
			// the first text, because the second has already ended.
			if (msec < pair.getValue().endTime) 
			{
				s = pair.getValue().text;
			}
		}
		
		return s;
	}

	@Override
	public void onAttachedToWindow() 
	{
		super.onAttachedToWindow();
		postDelayed(this, 300);
		setShadowLayer(6, 6, 6, Color.BLACK);
	}

	@Override
	public void onDetachedFromWindow() 
	{
		super.onDetachedFromWindow();
		this.removeCallbacks(this);
	}

	@Override
	public void run() 
	{
		if (player != null) 
		{
			if (captions != null)
			{
				// An empty result clears the text whenever no caption covers the position.
				setText(Html.fromHtml("" + getTextAt(player.getCurrentPosition())));
			}
		}
		// Reschedules unconditionally, so polling continues until onDetachedFromWindow removes the
		// callback.
		postDelayed(this, 50);
	}

	public static interface CaptionsViewLoadListener 
	{

	}

	public void setPlayer(MediaPlayer player)
	{
		this.player = player;
	}
}
