/*
 * STAND-IN for the app store's billing service, which is not rebuilt here. Every purchase is
 * answered unpaid, and the player is told so. Only a test's own call to markPaid makes the next
 * purchase of that item answer paid.
 */
package com.SelteRa.iFishingLite;

import java.util.HashSet;
import java.util.Set;

import android.content.Context;
import android.widget.Toast;

public class Billing
{
	public interface Answer
	{
		void paid(String sku);
	}
	
	static final Set<String> Paid = new HashSet<String>();
	
	/** For tests only: the next purchase of this item is answered paid. */
	public static void markPaid(String sku)
	{
		Paid.add(sku);
	}
	
	public static void purchase(Context context, String sku, Answer answer)
	{
		if (Paid.remove(sku))
		{
			answer.paid(sku);
		}
		else
		{
			Toast.makeText(context, "Purchase not made: " + sku + " was not bought", Toast.LENGTH_SHORT).show();
		}
	}
}
