package com.cyrelix.lib.core.structure.message;

/**
 * Called once with the sent message after its reply (or its failure) has been written into it.
 */
public interface OnJMMResultListener<T extends JMM>
{
	void onResult(T jmm);
}
