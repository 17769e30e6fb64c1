/*
 * Fetches a fixed list of media files one at a time into an iFishing folder on external storage,
 * skipping any whose final file already exists. Each transfer runs on a background thread, which
 * reports progress into per-file arrays and sets one of two volatile flags, FileComplete or
 * FileFailed. The render loop calls CheckProgress every frame, which reads those flags to retry
 * the current file or start the next. After the last file, the screen leaves and enters either the
 * in-progress tournament mode or the main menu. The same screen draws the title, a storage status
 * line and one progress line per file.
 */
package com.SelteRa.iFishingLite;

import android.os.Environment;
import android.os.SystemClock;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;

import javax.microedition.khronos.opengles.GL10;

public class DownloadData
{
	/**
	 * Parallel to DataFilesDest: entry i is saved under DataFilesDest[i].
	 */
	String[] DataFiles = {	"http://downloads.example/GameData/iFishing/ifishingtheme.mp4",
							"http://downloads.example/GameData/iFishing/osprey.mp4", 
							"http://downloads.example/GameData/iFishing/open.mp4", 
							"http://downloads.example/GameData/iFishing/lake1loop.mp4",
							"http://downloads.example/GameData/iFishing/lake2loop.mp4",
							"http://downloads.example/GameData/iFishing/swamp.mp4",
							"http://downloads.example/GameData/iFishing/rocks.mp4"
							};
	String[] DataFilesDest = {"ifishingtheme.mp4",
							"osprey.mp4",
							"open.mp4",
							"lake1loop.mp4",
							"lake2loop.mp4",	
							"swamp.mp4",
							"rocks.mp4"
							};
	/**
	 * Must match the length of both file arrays and sizes Progress and FileSize.
	 */
	static final int NumFiles = 7;
    int CurrentFile = 0;
    /**
     * Written by the download thread and read and cleared by CheckProgress on the render thread,
     * hence volatile.
     */
    volatile boolean FileComplete;
    volatile boolean FileFailed;
    /**
     * Read by the background thread, so it holds the values of the most recent DownloadFile call.
     */
    String DownloadUrl;
    String DestFile;
    /**
     * Bytes received per file index, shown beside FileSize in RenderDownloadData.
     */
    int[] Progress = new int[NumFiles];
    int[] FileSize = new int[NumFiles];
	
	public DownloadData()
	{
		
	}
	
	public void updateProgress(int file, int progressInd, int size)
	{
		Progress[file] = progressInd;
		FileSize[file] = size;
	}
	
	boolean mExternalStorageAvailable = false;
	boolean mExternalStorageWriteable = false;
	
	
	public void CheckProgress()
	{
		// Failure is checked first: the same index is restarted before completion is looked at.
		if (FileFailed)
		{
			FileFailed = false;
			DownloadFile(DataFiles[CurrentFile], DataFilesDest[CurrentFile]);
		}
		if (FileComplete)
		{
			FileComplete = false;
			CurrentFile++;
			// CurrentFile reaching NumFiles (7) means every file is present.
			if (CurrentFile >= NumFiles)
			{
				OnLeaveDownloadData();
				// A tournament value of 1 resumes the in-progress mode (GameMode 2); any other
				// value returns to the main menu.
				if (MyApp.MyShip.TournamentInProgress == 1)
				{
					MyApp.GameMode = 2;
					MyApp.MyInProgress.OnEnterInProgress();
				}
				else
				{
					MyApp.MyMainMenu.OnEnterMainMenu();	
				}
			}
			else
			{
				FileComplete = false;
				DownloadFile(DataFiles[CurrentFile], DataFilesDest[CurrentFile]);
			}
		}
	}
	
	public void DownloadFile(String filename, String filenamedest)
	{
        DownloadUrl = filename;
        DestFile = filenamedest;
        
        File SDCardRoot = Environment.getExternalStorageDirectory();
        File dir = new File(SDCardRoot.getAbsolutePath() + "/iFishing");
        File file = new File(dir, DestFile);
        // An existing file counts as done without starting a thread, so CheckProgress advances on
        // its next call.
        if (file.exists())
        {
			FileComplete = true;
		}
		else
		{
			Thread background = new Thread(new Runnable() 
	        {
	            public void run() 
	            {
	            	// Captured at thread start so progress is recorded for the file this thread
	            	// fetches.
	            	int filenum = CurrentFile;
	                try 
	                {
	                    URL url = new URL(DownloadUrl);
	                    HttpURLConnection urlConnection = (HttpURLConnection) url.openConnection();
	                    urlConnection.setRequestProperty("Connection", "keep-alive");
	                    urlConnection.setRequestMethod("GET");
	                    urlConnection.setDoOutput(false);
	
	                    urlConnection.connect();
		
			
						File SDCardRoot = Environment.getExternalStorageDirectory();
						File dir = new File(SDCardRoot.getAbsolutePath() + "/iFishing");
						dir.mkdirs();
						// Data goes to a temporary name and is renamed only after the stream ends.
						// A partly received file is never under its final name, so the exists
						// check skips only whole files.
						File file = new File(dir, "iFishingTemp.dl");						
						FileOutputStream fileOutput = new FileOutputStream(file);
						
						InputStream inputStream = urlConnection.getInputStream();
						
						// Content length can be -1 when the server does not send it, and that
						// value is then shown as the size.
						int totalSize = urlConnection.getContentLength();
						int downloadedSize = 0;
						
						byte[] buffer = new byte[65536];
						int bufferLength = 0;
						
						// read returns -1 at end of stream, which ends the loop.
						while ( (bufferLength = inputStream.read(buffer)) > 0 ) 
						{
							fileOutput.write(buffer, 0, bufferLength);
							downloadedSize += bufferLength;
							updateProgress(filenum, downloadedSize, totalSize);
						}
						fileOutput.close();	
						inputStream.close();
						urlConnection.disconnect();
						File file2 = new File(dir, DestFile);
						file.renameTo(file2);
						FileComplete = true;
	                 } 
	                 catch (MalformedURLException e) 
	                {
	                     e.printStackTrace();
	                 } 
	                catch (IOException e) 
	                {
	                     e.printStackTrace();
	                     // Waits one second before flagging failure, so CheckProgress retries at
	                     // most about once per second.
	                     SystemClock.sleep(1000);
	                     FileFailed = true;
	                 }
	             }
	        });            
	        // Start thread
	        background.start();
	 	}
                           
	}
	

	
	public void InputDownloadData(int positionx, int positiony)
	{
		if (!MyApp.Fading)
		{
			// Drops any button highlight while the screen is not fading.
			MyApp.Buttons.SelectedButton = -1;
		}
	}
	
	public void OnEnterDownloadData()
	{
		MyApp._state = Common.States.kState_DownloadData;
		MyApp._lastTime = System.nanoTime();	
		
		MyApp.PressedMenu = -1;	
		String state = Environment.getExternalStorageState();

		if (Environment.MEDIA_MOUNTED.equals(state)) 
		{
		    mExternalStorageAvailable = mExternalStorageWriteable = true;
		} 
		else if (Environment.MEDIA_MOUNTED_READ_ONLY.equals(state)) 
		{
		    mExternalStorageAvailable = true;
		    mExternalStorageWriteable = false;
		} 
		else 
		{
		    mExternalStorageAvailable = mExternalStorageWriteable = false;
		}
		
		CurrentFile = 0;
		FileComplete = false;
		DownloadFile(DataFiles[CurrentFile], DataFilesDest[CurrentFile]);
		
		// Files already on storage complete synchronously. This loop advances through them at
		// once, and stops at the first one that needs a thread, since FileComplete is then false.
		while (FileComplete && MyApp._state == Common.States.kState_DownloadData)
		{
			CheckProgress();
		}
	}
	
	public void OnLeaveDownloadData()
	{
		// Frees the title texture that RenderDownloadData draws.
		MyApp.DeleteTexture(Common.Textures.kTexture_Title.ordinal());
	}
	
	void RenderDownloadData()
	{
		// Keeps the frame clock current during this screen, so the next screen's first time step
		// excludes the download wait.
		MyApp._lastTime = System.nanoTime();
		
		MyApp.Mygl.glDisable(GL10.GL_BLEND);
		MyApp._textures[Common.Textures.kTexture_Title.ordinal()].drawInRect(0,0,320,480);
		
		CheckProgress();
		
		MyApp.GameFont.DrawString(20, 415, "The first time you run the game you", 0.75f, 11.0f);
		
		MyApp.GameFont.DrawString(20, 395, "must download additional data.", 0.75f, 11.0f);
		
		MyApp.GameFont.DrawString(20, 375, "Please wait...", 0.75f, 11.0f);
		
		if (mExternalStorageAvailable && mExternalStorageWriteable)
		{
			MyApp.GameFont.DrawString(20, 355, "External Storage is available", 0.75f, 11.0f);					
		}
		else
		{
			MyApp.GameFont.DrawString(20, 355, "External Storage is NOT available", 0.75f, 11.0f);								
		}
		
		String fileProgress;
		for (int i=0; i<NumFiles; i++)
		{
			// Every index below CurrentFile is done. For example, with CurrentFile 2, files 1 and
			// 2 show Complete.
			if (CurrentFile > i)
			{
				fileProgress = String.format("File %d:  Complete", i+1);
			}
			else
			{
				fileProgress = String.format("File %d:  %d / %d", i+1, Progress[i], FileSize[i]);
			}
			// Lines step down 20 units from 325, so the seven files occupy 325 to 205.
			MyApp.GameFont.DrawString(20, 325 - (i*20), fileProgress, 0.75f, 11.0f);				
		}
		
	}
}
