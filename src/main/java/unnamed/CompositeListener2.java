/*
 * Forwards every banner listener event to each listener held in the inherited list, in that list's
 * iteration order, so one object can stand in for many registered listeners. onAttached and
 * onReset first run the interface's default behaviour and then forward. The other callbacks only
 * forward, passing their arguments through unchanged.
 */
package unnamed;

import java.util.Iterator;

public class CompositeListener2 extends SafeList<BannerAd.Listener> implements BannerAd.Listener {

    public CompositeListener2(){
        super(false, 1, null);
    }

    @Override
    public void onLoadStart(BannerAd banner) {
        // Each event takes a new iterator over getList(). If one listener throws, the listeners
        // after it do not receive that event.
        Iterator<BannerAd.Listener> iterator = getList().iterator();

        while(iterator.hasNext()){
          iterator.next().onLoadStart(banner);
        }         
    }
    
    @Override
    public void onLoaded(BannerAd banner, LoadedAd ad){
        Iterator<BannerAd.Listener> iterator = getList().iterator();

        while(iterator.hasNext()){
          // The same LoadedAd instance is handed to every listener, so a change made by one
          // listener is visible to the next.
          iterator.next().onLoaded(banner, ad);          
       }       
    }

    @Override
    public void onImpression(BannerAd banner){
		Iterator<BannerAd.Listener> iterator = getList().iterator();

		while(iterator.hasNext()){
         		iterator.next().onImpression(banner);
        }     
    }

    @Override
    public void onEvent(BannerAd banner, Object event){
		Iterator<BannerAd.Listener> iterator = getList().iterator();

		while(iterator.hasNext()){
			iterator.next().onEvent(banner, event);
		}
    }

    @Override
    public void onAttached(BannerAd banner){
      BannerAd.Listener.super.onAttached(banner);
		Iterator<BannerAd.Listener> iterator = getList().iterator();
		while(iterator.hasNext()){
			iterator.next().onAttached(banner);
		}
    }

    @Override
    public void onReset(){
        BannerAd.Listener.super.onReset();
		Iterator<BannerAd.Listener> iterator = getList().iterator();
		while(iterator.hasNext()){
			iterator.next().onReset();
		}
    }

    @Override
    public void onResult(BannerAd banner, LoadResult result) {
	Iterator<BannerAd.Listener> iterator = this.getList().iterator();

        while(iterator.hasNext()){
           iterator.next().onResult(banner, result);          
        }                        
    }

    @Override
    public void onError(BannerAd banner, AdErrorCode error, Object msg) {
		Iterator<BannerAd.Listener> iterator = this.getList().iterator();

        while(iterator.hasNext()){
            iterator.next().onError(banner, error, msg);                
        }       
    }

    @Override
    public void onClicked(BannerAd banner){
		Iterator<BannerAd.Listener> iterator = this.getList().iterator();

        while(iterator.hasNext()){    
              iterator.next().onClicked(banner);           
       }                        
    }

   
}
