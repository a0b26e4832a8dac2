/*
 * Keeps one holder slot in the owner claim's holder field. acquire succeeds only when the slot is
 * empty or already holds the same claim. release and finish empty the slot if that claim holds it,
 * and finish also marks the claim finished. Every call except a failed acquire wakes all threads
 * waiting on this arbiter.
 */
package com.brimero.lwextensiongls1;

class SlotArbiter
{
	final Claim owner;

	SlotArbiter(Claim owner)
	{
		this.owner = owner;
	}

	public synchronized void finish(Claim claim)
	{
		claim.finished = true;

		if (this.owner.holder == claim)
		{
			this.owner.holder = null;
		}

		this.notifyAll();
	}

	public synchronized boolean acquire(Claim claim)
	{
		boolean acquired = this.owner.holder == claim || this.owner.holder == null;

		if (acquired)
		{
			this.owner.holder = claim;
			this.notifyAll();
		}

		return acquired;
	}

	public synchronized void release(Claim claim)
	{
		if (this.owner.holder == claim)
		{
			this.owner.holder = null;
		}

		this.notifyAll();
	}
}
