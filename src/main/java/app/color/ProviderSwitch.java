/*
 * Builds a new adapter or listener tied to the owner on each invoke, picked by the kind given at
 * construction: 0 gives a SwatchAdapter, 1 a TagClickListener, 2 a ProgressListener, and any other
 * kind an ItemClickListener.
 */
package app.color;

import android.content.res.Resources;


public final class ProviderSwitch implements kotlin.jvm.functions.Function0
{
    public final int kind;
    public final SwatchPanel owner;
	
	public ProviderSwitch(SwatchPanel owner, int kind){
		this.kind = kind;
		this.owner = owner;
	}

    @Override
    public final Object invoke()
	{
		switch (kind)
		{
			case 0:
			  return new SwatchAdapter(owner.resources);
				
			case 1:
			  return new TagClickListener(owner);
				
			case 2:
			  return new ProgressListener(owner);
			  
			default:
			  return new ItemClickListener(owner);
		}
	}
}
