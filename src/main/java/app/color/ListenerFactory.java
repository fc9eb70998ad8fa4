/*
 * Builds a new adapter or listener bound to the owner SwatchPanel on each invoke, chosen by the
 * kind fixed at construction. Kinds 0 and 1 give adapters over the owner's resources, 2 to 4 give
 * tag and switch listeners, and any other kind gives an OptionClickListener.
 */
package app.color;

public final class ListenerFactory implements kotlin.jvm.functions.Function0
{
    public final int kind;
    public final SwatchPanel owner;
	
	public ListenerFactory(SwatchPanel swatchPanel, int kind){
		this.kind = kind;
		owner = swatchPanel;
	}

    @Override
    public final Object invoke()
	{
		switch (kind)
		{case 0:
			{return new SwatchAdapter(owner.resources);}
			
			case 1:
			{
				return new ColorAdapter(owner.resources);
			}
			
		  case 2:
			{return new IntTagClickListener(owner);}
			
		  case 3:
			{return new ColorTagClickListener(owner);}
			
		  case 4:
			{return new MonoSwitchListener(owner);}
			
			default:
		   {return new OptionClickListener(owner);}
		}
	}
}
