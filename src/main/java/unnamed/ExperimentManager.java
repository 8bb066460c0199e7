/*
 * Keeps the experiments recorded as conditional user properties in an analytics API in step with a
 * replacement list. replaceExperiments reads the active properties and clears those whose
 * experiment and variant pair is absent from the new list. It then adds the new pairs, evicting
 * properties from the head of the active list while the count is at the limit. Experiments are
 * matched only by experiment id plus variant id. removeAllExperiments, getExperiments and
 * setExperiments first call checkAvailable, and the analytics instance is fetched from the
 * provider on every use rather than kept.
 */
package unnamed;

import android.content.Context;

import com.google.firebase.abt.AbtException;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Deque;
import java.util.List;
import java.util.Map;

import unnamed.AnalyticsApi.ConditionalUserProperty;

/**
 * Manager of Firebase experiments in an application.
 *
 * <p>Allows an application to set or get Firebase experiments in the current application instance.
 */
public class ExperimentManager {

    public final Provider8<AnalyticsApi> analyticsProvider;
    public final String appId;
    /**
     * Null until getMaxExperiments first runs; the limit is then cached for the life of this
     * object.
     */
    public Integer maxExperiments;

    public ExperimentManager(
        Context context, Provider8<AnalyticsApi> analyticsProvider, String appId) {
        this.analyticsProvider = analyticsProvider;
        this.appId = appId;
        this.maxExperiments = null;
    }

    /**
     * Converts each map with Experiment.fromMap, keeping the input order.
     */
    public static List<Experiment> toExperiments(List<Map<String, String>> experiments)
    throws AbtException {
        List<Experiment> newExperiments = new ArrayList<>();

        for (Map<String, String> experimentMap : experiments) {
            newExperiments.add(Experiment.fromMap(experimentMap));
        }

        return newExperiments;
    }

    /**
     * Returns, as properties for appId, the current experiments with no matching pair in the
     * replacement list; replaceExperiments clears these.
     */
    public final ArrayList<ConditionalUserProperty> getNewConditionals(List<Experiment> experiments,
                                                                  List<Experiment> replacementExperiments) {
        ArrayList<ConditionalUserProperty> clearExperiments = new ArrayList<>();

        for (Experiment experiment : experiments) {
            if (!containsExperiment(replacementExperiments, experiment)) {
                clearExperiments.add(experiment.toConditionalProperty(appId));
            }
        }

        return clearExperiments;
    }

    /**
     * A match needs both ids equal: if the checked experiment is id A variant 2 and the list holds
     * only A variant 1, the result is false, so a variant change counts as a removal plus an
     * addition.
     */
    public final boolean containsExperiment(List<Experiment> experiments, Experiment checkedExperiment) {
        String experimentId = checkedExperiment.getExperimentId();
        String variantId = checkedExperiment.getVariantId();

        for (Experiment experiment : experiments) {
            if (experiment.getExperimentId().equals(experimentId)
                && experiment.getVariantId().equals(variantId)) {
                return true;
            }
        }

        return false;
    }

    public final int getMaxExperiments() {
        if (maxExperiments == null) {
            // Only the first call asks the analytics API for its user-property limit for appId.
            maxExperiments = analyticsProvider.get().getMaxUserProperties(appId);
        }
        return maxExperiments;
    }

    public void removeAllExperiments() throws AbtException {
        checkAvailable();

        clearExperiments(getActiveExperiments());
    }

    public final void clearConditionalProperty(String experimentId) {
        analyticsProvider.get().clearConditionalUserProperty(experimentId, null, null);
    }

    public List<Experiment> getExperiments() throws AbtException {
        checkAvailable();
        List<ConditionalUserProperty> conditionalUserProperties = getActiveExperiments();
        List<Experiment> experiments = new ArrayList<>();
        for (ConditionalUserProperty conditionalUserProperty : conditionalUserProperties) {
            experiments.add(Experiment.fromConditionalProperty(conditionalUserProperty));
        }
        return experiments;
    }

    public final void clearExperiments(Collection<ConditionalUserProperty> conditionalUserProperties) {
        for (ConditionalUserProperty conditionalUserProperty : conditionalUserProperties) {
            // Each property is cleared by its packageName value, which is passed as the experiment
            // id argument of clearConditionalProperty.
            clearConditionalProperty(conditionalUserProperty.packageName);
        }
    }

    public final void setExperiment(ConditionalUserProperty conditionalUserProperty) {
        analyticsProvider.get().setConditionalUserProperty(conditionalUserProperty);
    }

    public final List<ConditionalUserProperty> getActiveExperiments() {
        return analyticsProvider.get().getConditionalUserProperties(appId, "");
    }

    public final void addExperimentsWithLimit(List<Experiment> addedExperiments) {
        // The deque holds the active properties in the order the API returned them; removals take
        // from the head and new additions join the tail.
        Deque<ConditionalUserProperty> activeExperiments =
            new ArrayDeque<>(getActiveExperiments());

        int maxExperiments = getMaxExperiments();

        for (Experiment addedExperiment : addedExperiments) {
            // Example: a limit of 3 with 3 active and 2 to add clears the first head before the
            // first add, then the next head before the second, keeping the count at 3. If more are
            // added than the limit allows, earlier additions from this same call can be evicted
            // too.
            while (activeExperiments.size() >= maxExperiments) {
                ConditionalUserProperty earliestActiveExperiment = activeExperiments.pollFirst();
                clearConditionalProperty(earliestActiveExperiment.packageName);
            }

            ConditionalUserProperty conditionalUserProp = addedExperiment.toConditionalProperty(appId);

            setExperiment(conditionalUserProp);
            activeExperiments.offer(conditionalUserProp);
        }
    }

    /**
     * A null list goes to Failures.fail instead of being treated as empty; an empty list removes
     * all experiments.
     */
    public void setExperiments(List<Map<String, String>> experiments) throws AbtException {
        checkAvailable();

        if (experiments != null) {
            replaceExperiments(toExperiments(experiments));
        } else {
            Failures.fail("The replacementExperiments list is null.");
        }
    }

    /**
     * Returns the replacement experiments not already present by id and variant pair, in
     * replacement order; these are the only ones added.
     */
    public final ArrayList<Experiment> getNewExperiments(List<Experiment> replacementExperiments,
                                                    List<Experiment> experiments) {
        ArrayList<Experiment> addedReplacementExperiments = new ArrayList<>();

        for (Experiment replacementExperiment : replacementExperiments) {
            if (!containsExperiment(experiments, replacementExperiment)) {
                addedReplacementExperiments.add(replacementExperiment);
            }
        }

        return addedReplacementExperiments;
    }

    /**
     * Replaces existing experiments for the application with the experiments provided.
     *
     * @param replacementExperiments the new experiment data
     */
    public final void replaceExperiments(List<Experiment> replacementExperiments) throws AbtException {
        // An empty list skips the comparison and clears every active property.
        if (replacementExperiments.isEmpty()) {
            removeAllExperiments();
        } else {
            List<Experiment> experiments = getExperiments();

            // Clear any existing experiments that are no longer needed.
            clearExperiments(getNewConditionals(experiments, replacementExperiments));

            // Add replacement experiments
            addExperimentsWithLimit(getNewExperiments(replacementExperiments, experiments));
        }
    }

    public final void checkAvailable() throws AbtException {
        if (analyticsProvider.get() == null) {
            throw new AbtException("The Analytics SDK is not available. Please check that the Analytics SDK "
                                   + "is included in your app dependencies.");
        }
    }
}
