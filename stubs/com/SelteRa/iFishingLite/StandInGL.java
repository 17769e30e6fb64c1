/*
 * STAND-IN for the device's GPU, for the start class and the tests, where no GL surface exists:
 * a GL10 whose calls do nothing, except that glGenTextures hands out fresh texture names.
 */
package com.SelteRa.iFishingLite;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;

import javax.microedition.khronos.opengles.GL10;

public class StandInGL
{
	public static GL10 create()
	{
		final int[] next = {1};
		return (GL10) Proxy.newProxyInstance(GL10.class.getClassLoader(), new Class<?>[] {GL10.class}, new InvocationHandler()
		{
			public Object invoke(Object proxy, Method method, Object[] args)
			{
				if (method.getName().equals("glGenTextures") && args[1] instanceof int[])
				{
					int[] names = (int[]) args[1];
					for (int i = 0; i < (Integer) args[0]; i++)
					{
						names[(Integer) args[2] + i] = next[0]++;
					}
				}
				return null;
			}
		});
	}
}
