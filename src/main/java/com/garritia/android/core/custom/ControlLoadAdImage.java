package com.garritia.android.core.custom;

import android.content.Context;
import android.graphics.Bitmap;

import com.loopj.android.image.BitmapLoader;
import com.loopj.android.image.ControlSmartImageView;
import com.loopj.android.image.SmartImageView;
import com.tallarix.android.view.components.ControlImage;
import com.garritia.android.core.controls.ControlBugs;

import java.io.IOException;
import java.io.InputStream;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLConnection;

import org.apache.http.client.ClientProtocolException;

public class ControlLoadAdImage {

	/**
	 * imageKey is passed along but never used; every attempt downloads the captured url.
	 */
	public static void loadImage(SmartImageView smartImageView, final String url) {
		BitmapLoader bitmapLoader = new BitmapLoader() {

			@Override
			public Bitmap getBitmap(final Context context, final String imageKey) {
				return getBitmap(context, imageKey, 1);
			}

			// count is the 1-based attempt number. A null stream, a null bitmap or any Throwable
			// triggers the next attempt. Attempts 4 to 6 each wait 1 s first. After attempt 6,
			// getBitmapNoImage runs the same six attempts and then yields null. That makes at most
			// 12 downloads and 6 s of sleeping, which blocks the calling thread. An interrupt during
			// a wait ends the attempts with null.
			private Bitmap getBitmap(final Context context, final String imageKey, final int count) {
				Bitmap bitmap=null;
				if (count > 6) { //Limit max attempts
					bitmap = getBitmapNoImage(context, imageKey, 1);
				}else{
					if (count > 3) {
						try {
							Thread.sleep(1000);
						} catch (InterruptedException e) {
							// An interrupt stops the retries and keeps the thread's interrupt status.
							Thread.currentThread().interrupt();
							return null;
						}
					}

					try {
						URL urlData = new URL(url);
						URLConnection urlConnection = urlData.openConnection();
						InputStream is = urlConnection.getInputStream();
						if (is!=null){
							bitmap = ControlImage.loadBitmapAndSample4(is);	
							if (bitmap==null){
								bitmap=getBitmap(context, imageKey,count+1);
							}
							return bitmap;
						}else{
							return getBitmap(context, imageKey,count+1);
						}
					} catch (MalformedURLException e) {
						ControlBugs.sendExceptionAsEvent(e);
					} catch (ClientProtocolException e) {
						ControlBugs.sendExceptionAsEvent(e);
					} catch (IOException e) {
						ControlBugs.sendExceptionAsEvent(e);
					} catch (Throwable e) {						
						ControlBugs.sendExceptionAsEvent(e);
					}

					bitmap=getBitmap(context, imageKey,count+1);
				}
				return bitmap;
			}
			
			private Bitmap getBitmapNoImage(final Context context, final String imageKey, final int count) {
				Bitmap bitmap=null;
				if (count > 6) { //Limit max attempts
					bitmap=null;
				}else{
					if (count > 3) {
						try {
							Thread.sleep(1000);
						} catch (InterruptedException e) {
							e.printStackTrace();
							Thread.currentThread().interrupt();
							return null;
						}
					}

					try {
						URL urlData = new URL(url);
						URLConnection urlConnection = urlData.openConnection();
						InputStream is = urlConnection.getInputStream();
						if (is!=null){
							bitmap = ControlImage.loadBitmapAndSample4(is);	
							if (bitmap==null){
								bitmap=getBitmapNoImage(context, imageKey,count+1);
							}
							return bitmap;
						}else{
							return getBitmapNoImage(context, imageKey,count+1);
						}
					} catch (MalformedURLException e) {
						ControlBugs.sendExceptionAsEvent(e);
					} catch (ClientProtocolException e) {
						ControlBugs.sendExceptionAsEvent(e);
					} catch (IOException e) {
						ControlBugs.sendExceptionAsEvent(e);
					} catch (Throwable e) {						
						ControlBugs.sendExceptionAsEvent(e);
					}

					bitmap=getBitmapNoImage(context, imageKey,count+1);
				}
				return bitmap;
			}

		};
		ControlSmartImageView.loadImageFromStreamAndSample2(smartImageView, url, bitmapLoader);
	}	

}
