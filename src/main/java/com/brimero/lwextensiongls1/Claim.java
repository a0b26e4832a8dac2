/*
 * A bare pair of package fields with no behaviour of its own.
 */
package com.brimero.lwextensiongls1;

class Claim
{
	Claim holder;
	boolean finished;
}
