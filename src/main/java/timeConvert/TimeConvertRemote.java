/*
 * Poolable interface, implemented by TimeConvert, exposing only the varargs timeConvert call and
 * dispose, both throwing RemoteException.
 */
package timeConvert;

import com.mathworks.toolbox.javabuilder.pooling.Poolable;

import java.rmi.RemoteException;

public interface TimeConvertRemote extends Poolable
{
	/**
	 * In TimeConvert, returns an array of length nargout holding the outputs.
	 */
	Object[] timeConvert(int nargout, Object... rhs) throws RemoteException;
    void dispose() throws RemoteException;
	
}
