/*
 * Serves one file, share.png in the app's files directory, which MyApp.SharePicture writes and
 * sends in its share intent as PictureUri. Every address opened through openFile maps to that same
 * file, read only; query, insert, delete and update change nothing and return null or 0.
 */
package com.SelteRa.iFishingLite;

import java.io.File;
import java.io.FileNotFoundException;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.net.Uri;
import android.os.ParcelFileDescriptor;

/**
 * Hands the shared screenshot (MyApp.SharePicture) to the app that the player shares it with,
 * read only, since a plain file address may not leave the app.
 */
public class PictureProvider extends ContentProvider
{
	static final String FileName = "share.png";
	/**
	 * Android resolves this address through the authority declared for the provider in the app
	 * manifest, so the two must match.
	 */
	static final Uri PictureUri = Uri.parse("content://com.SelteRa.iFishingLite.pictures/" + FileName);
	
	@Override
	public boolean onCreate()
	{
		return true;
	}
	
	@Override
	public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException
	{
		// Neither uri nor mode is checked; a missing file throws FileNotFoundException to the
		// reading app.
		return ParcelFileDescriptor.open(new File(getContext().getFilesDir(), FileName), ParcelFileDescriptor.MODE_READ_ONLY);
	}
	
	@Override
	public String getType(Uri uri)
	{
		return "image/png";
	}
	
	@Override
	public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder)
	{
		return null;
	}
	
	@Override
	public Uri insert(Uri uri, ContentValues values)
	{
		return null;
	}
	
	@Override
	public int delete(Uri uri, String selection, String[] selectionArgs)
	{
		return 0;
	}
	
	@Override
	public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs)
	{
		return 0;
	}
}
