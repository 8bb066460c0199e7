/*
 * Builds twelve helper objects from one Model in the constructor and keeps them, along with the
 * model, in final public fields. Only listenerHolder and client also have getters.
 */
package unnamed;

public class RuleSet2 {

   public final ConfigHolder config;
   public final ViewHolderWrapper viewHolder;
   public final ComponentHolder component;
   public final ValueHolder6 valueHolder;
   public final Binding binding;
   public final ModelHolder3 modelHolder;
   public final ListenerHolder listenerHolder;
   public final ResultHolder2 resultHolder;
   public final ValueHolder9 provider;
   public final ValueHolder10 value;
   public final ServiceHolder serviceHolder;
   public final Model model;



   public ListenerHolder getListenerHolder() {
      return this.listenerHolder;
   }

   public AccountClient getClient() {
      return this.client;
   }

   /**
    * Declared after its getter but still final, and assigned last in the constructor.
    */
   public final AccountClient client;

   public RuleSet2(Model model) {
      // Assigned first because each constructor below is given this.model; moving it down would
      // pass null to them.
      this.model = model;
      this.config = new ConfigHolder(this.model);
      this.viewHolder = new ViewHolderWrapper(this.model);
      this.component = new ComponentHolder(this.model);
      this.valueHolder = new ValueHolder6(this.model);
      this.binding = new Binding(this.model);
      this.modelHolder = new ModelHolder3(this.model);
      this.listenerHolder = new ListenerHolder(this.model);
      this.resultHolder = new ResultHolder2(this.model);
      this.provider = new ValueHolder9(this.model);
      this.value = new ValueHolder10(this.model);
      this.serviceHolder = new ServiceHolder(this.model);
      this.client = new AccountClient(this.model);
   }
}
