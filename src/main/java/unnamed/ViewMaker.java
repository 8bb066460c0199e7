/*
 * Banner ad that turns its loaded ad into a view by trying its configured view factories in order,
 * keeping the first view produced and the factory that made it. The view is cached, and later
 * makeView calls return it unchanged until reset. reset also drops the factory list, so
 * setViewMakers must run again before another view can be made.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;
import kotlin.jvm.internal.Intrinsics;

public class ViewMaker extends BannerAd
{
    /**
     * Once non-null, makeView returns this view without consulting any factory.
     */
    public View view;
    public AdViewFactory<?> selectedMaker;
    public List<? extends AdViewFactory<?>> viewMakers;

    /**
     * Uses the parent's context when it is an Activity; otherwise it uses this ad's own context,
     * taking its Activity inflater or falling back to LayoutInflater.from. A null parent always
     * goes to the own-context branches.
     */
    public final LayoutInflater getInflater( ViewGroup parent )
    {
        Context context = null;
        if ( parent != null )
        {
            context = parent.getContext();
        }

        if ( context instanceof Activity )
        {
            LayoutInflater activityInflater = ( ( Activity )context ).getLayoutInflater();
            activityInflater.getClass();
            return activityInflater;
        }
        else if ( !( getContext() instanceof Activity ) )
        {
            LayoutInflater inflater = LayoutInflater.from( this.getContext() );
            inflater.getClass();
            return inflater;
        }
        else
        {
            LayoutInflater ownInflater = ( ( Activity )this.getContext() ).getLayoutInflater();
            ownInflater.getClass();
            return ownInflater;
        }
    }

    public final View makeView( ViewGroup parent, Object payload )
    {
        LoadedAd preloadedAd = this.getLoadedAd();
        // Returns the cached view, or null when nothing is cached and no ad has loaded yet.
        if ( this.view != null || preloadedAd == null ) return this.view;

        if ( this.viewMakers == null || this.viewMakers.isEmpty() )
        {
            // Without factories this goes to Errors3.fail; null is returned only if that call
            // returns.
            Errors3.fail( "<" + this.getLabel() + "> Please call setup() to set some view makers before this" );
            return null;
        }

        Object source = preloadedAd.getAdObject();
        Context context = this.getContext();

        LayoutInflater inflater = this.getInflater( parent );
        AdViewFactory result = null;
        View created = null;
        for ( AdViewFactory viewMaker : ( Iterable<AdViewFactory> )( List )this.viewMakers )
        {
            // Factories that do not accept the ad's unit and object are skipped.
            if ( !viewMaker.accepts( preloadedAd.getUnit(), source ) ) continue;
            try
            {
                // A factory that throws or returns null is passed over for the next one. If none
                // yields a view, nothing is cached and the returned view stays null, so a later
                // call tries again.
                created = viewMaker.createView( inflater, parent, context, source, this, payload );
                if ( created != null )
                {
                    result = viewMaker;
                    break;
                }
            }
            catch ( Throwable e )
            {
            }
        }

        if ( created != null )
        {
            this.view = created;
            this.selectedMaker = result;
        }

        return this.view;
    }

    /**
     * Default-argument bridge: a non-null marker goes to the failure below. With a null marker,
     * mask 2 calls makeView(parent, null), and mask 0 passes pl unchanged.
     */
    public static View makeView( ViewMaker me, ViewGroup parent, Object pl, int mask, Object marker )
    {
        if ( marker == null )
        {
            // Bit 2 of the mask means the payload was left at its default
            pl = ( mask & 2 ) != 0 ? null : pl;
            return me.makeView( parent, pl );
        }

        Assertions2.fail( "Super calls with default arguments not supported in this target, function: makeView" );
        return null;
    }

    @Override
    public void reset()
    {
        // Clearing the factory list means makeView fails until setViewMakers is called again.
        super.reset();
        this.view = null;
        this.selectedMaker = null;
        this.viewMakers = null;
    }

    public final void setViewMakers( List<? extends AdViewFactory<?>> views )
    {
        views.getClass();
        this.viewMakers = views;
    }

    public ViewMaker( Context context, String label, List<? extends AdLoaderBase<?>> views )
    {
        super( context, label, views );
        // These calls throw on null arguments, but only after the super constructor has already
        // received them.
        context.getClass();
        label.getClass();
        views.getClass();
    }
}
