/*
 * Adapts framework android.transition objects to TransitionBase, which passes transitions around
 * as plain Objects that are cast back here. Transitions are wrapped, merged or composed into
 * TransitionSets. Target lists are edited recursively: addTargets and swapTargets descend into
 * every child of a set and change only leaf transitions that pass the hasUntrackedTargets and
 * hasItems checks. Several methods attach listeners that run work when a transition starts or
 * ends.
 */
package unnamed;

import android.graphics.Rect;
import android.transition.Transition;
import android.transition.TransitionManager;
import android.transition.TransitionSet;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class TransitionCompat extends TransitionBase {

	/**
	 * Returns true as soon as TransitionBase.hasItems is false for any one of the target ids,
	 * target names or target types. addTargets and swapTargets skip a leaf when this is true.
	 */
	public static boolean hasUntrackedTargets(Transition transition) {
		return !TransitionBase.hasItems(transition.getTargetIds())
			|| !TransitionBase.hasItems(transition.getTargetNames())
			|| !TransitionBase.hasItems(transition.getTargetTypes());
	}

	@Override
	public Object wrapTransition(Object transitionObject) {
		if (transitionObject == null) {
			return null;
		} else {
			TransitionSet transitionSet = new TransitionSet();
			transitionSet.addTransition((Transition) transitionObject);
			return transitionSet;
		}
	}

	@Override
	public Object cloneTransition(Object transitionObject) {
		return transitionObject != null
			? ((Transition) transitionObject).clone()
			: null;
	}

	@Override
	public void addEndAction(Fragment fragment, Object transitionObject, TransitionSignal endAction, final Runnable runnable) {
		((Transition) transitionObject).addListener(new Transition.TransitionListener() {
			@Override
			public void onTransitionCancel(Transition transition) {
			}

			@Override
			public void onTransitionEnd(Transition transition1) {
				runnable.run();
			}

			@Override
			public void onTransitionPause(Transition transition) {
			}

			@Override
			public void onTransitionResume(Transition transition) {
			}

			@Override
			public void onTransitionStart(Transition transition) {
			}
		});
	}

	@Override
	public void beginDelayedTransition(ViewGroup viewGroup, Object transitionObject) {
		TransitionManager.beginDelayedTransition(viewGroup, (Transition) transitionObject);
	}

	@Override
	public void addTargetView(Object transitionObject, View view) {
		if (transitionObject != null) {
			((Transition) transitionObject).addTarget(view);
		}
	}

	@Override
	public boolean isTransitionSupported() {
		FragmentManager.isLoggingEnabled(4);
		// Returns false in every case.
		return false;
	}

	@Override
	public void setEpicenter(Object transitionObject, final Rect epicenter) {
		if (transitionObject != null) {
			((Transition) transitionObject).setEpicenterCallback(new Transition.EpicenterCallback() {
				@Override
				public Rect onGetEpicenter(Transition transition) {
					return epicenter != null && !epicenter.isEmpty()
						? epicenter
						: null;
				}
			});
		}

	}

	@Override
	public Object mergeTransitions(Object transition1, Object transition2, Object transition3) {
		TransitionSet transitionSet = new TransitionSet();
		if (transition1 != null) {
			transitionSet.addTransition((Transition) transition1);
		}

		if (transition2 != null) {
			transitionSet.addTransition((Transition) transition2);
		}

		if (transition3 != null) {
			transitionSet.addTransition((Transition) transition3);
		}

		return transitionSet;
	}

	@Override
	public void addTargets(Object transitionObject, ArrayList<View> views) {
		Transition transition = (Transition) transitionObject;
		if (transition != null) {
			if (transition instanceof TransitionSet) {
				TransitionSet transitionSet = (TransitionSet) transition;
				int transitionCount = transitionSet.getTransitionCount();

				for (int i = 0; i < transitionCount; ++i) {
					Transition child = transitionSet.getTransitionAt(i);
					this.addTargets(child, views);
				}
			} else if (!hasUntrackedTargets(transition)) {
				List<View> targets = transition.getTargets();
				if (TransitionBase.hasItems(targets)) {
					int size = views.size();

					for (int i = 0; i < size; ++i) {
						transition.addTarget(views.get(i));
					}
				}
			}
		}

	}

	@Override
	public void replaceTargets(Object transitionObject, View nonExistentView, ArrayList<View> sharedViews) {
		TransitionSet transition = (TransitionSet) transitionObject;
		List<View> targets = transition.getTargets();
		targets.clear();
		int size = sharedViews.size();

		for (int i = 0; i < size; ++i) {
			View sharedView = sharedViews.get(i);
			TransitionBase.addItem(targets, sharedView);
		}

		targets.add(nonExistentView);
		sharedViews.add(nonExistentView);
		this.addTargets(transition, sharedViews);
	}

	@Override
	public void setTargetsFromLists(Object transitionObject, ArrayList<View> oldTargets, ArrayList<View> newTargets) {
		TransitionSet transition = (TransitionSet) transitionObject;
		if (transition != null) {
			transition.getTargets().clear();
			transition.getTargets().addAll(newTargets);
			this.swapTargets(transitionObject, oldTargets, newTargets);
		}

	}

	@Override
	public void hideViewsAfterTransition(Object transitionObject, final View target, final ArrayList<View> views) {
		((Transition) transitionObject).addListener(new Transition.TransitionListener() {

			@Override
			public void onTransitionCancel(Transition transition) {
			}

			@Override
			public void onTransitionEnd(Transition transition) {
				transition.removeListener(this);
				target.setVisibility(View.GONE);
				int size = views.size();

				for (int i = 0; i < size; ++i) {
					View view = views.get(i);
					view.setVisibility(View.VISIBLE);
				}

			}

			@Override
			public void onTransitionPause(Transition transition) {
			}

			@Override
			public void onTransitionResume(Transition transition) {
			}

			@Override
			public void onTransitionStart(Transition transition) {
				transition.removeListener(this);
				transition.addListener(this);
			}
		});
	}

	@Override
	public void restoreTargetsOnStart(Object transitionObject, final Object wrappedEnter, final ArrayList<View> enterTargets1, final Object wrappedPop, final ArrayList<View> exitAfterPopTargets, final Object wrappedExit, final ArrayList<View> exitTargets1) {
		((Transition) transitionObject).addListener(new Transition.TransitionListener() {

			public void onTransitionCancel(Transition transition) {
			}

			public void onTransitionEnd(Transition transition) {
				transition.removeListener(this);
			}

			public void onTransitionPause(Transition transition) {
			}

			public void onTransitionResume(Transition transition) {
			}

			public void onTransitionStart(Transition transition) {
				if (wrappedEnter != null) {
					swapTargets(wrappedEnter, enterTargets1, (ArrayList<View>) null);
				}

				if (wrappedPop != null) {
					swapTargets(wrappedPop, exitAfterPopTargets, (ArrayList<View>) null);
				}

				if (wrappedExit != null) {
					swapTargets(wrappedExit, exitTargets1, (ArrayList<View>) null);
				}

			}
		});
	}

	/**
	 * Recurses through TransitionSet children. A leaf with hasUntrackedTargets false changes only
	 * if its targets list is non-null, has the same size as oldTargets and contains all of them.
	 * It adds every new target first, then removes the old ones from last to first. Example:
	 * targets [A, B], old [B, A], new [C] gives [C]. With old [A], the sizes differ and nothing
	 * changes. A null newTargets counts as zero views.
	 */
	public void swapTargets(Object transition, ArrayList<View> oldTargets, ArrayList<View> newTargets) {
		int targetCount;
		if (transition instanceof TransitionSet) {
			TransitionSet transitionSet = (TransitionSet) transition;
			targetCount = transitionSet.getTransitionCount();

			for (int i = 0; i < targetCount; ++i) {
				Transition child = transitionSet.getTransitionAt(i);
				this.swapTargets(child, oldTargets, newTargets);
			}
		} else if (!hasUntrackedTargets((Transition) transition)) {
			List<View> targets = ((Transition) transition).getTargets();
			if (targets != null && targets.size() == oldTargets.size() && targets.containsAll(oldTargets)) {
				targetCount = newTargets == null ? 0 : newTargets.size();

				int i;
				for (i = 0; i < targetCount; ++i) {
					((Transition) transition).addTarget(newTargets.get(i));
				}

				for (i = oldTargets.size() - 1; i >= 0; --i) {
					((Transition) transition).removeTarget(oldTargets.get(i));
				}

			}
		}
	}

	@Override
	public boolean isTransition(Object transitionObject) {
		return transitionObject instanceof Transition;
	}

	@Override
	public boolean logAndReject(Object transitionObject) {
		if (FragmentManager.isLoggingEnabled(2)) {
			Objects.toString(transitionObject);
		}

		return false;
	}

	@Override
	public void setEpicenterToView(Object transitionObject, View view) {
		if (view != null) {
			Transition transition = (Transition) transitionObject;
			final Rect epicenter = new Rect();
			this.getBoundsOnScreen(view, epicenter);
			transition.setEpicenterCallback(new Transition.EpicenterCallback() {
				@Override
				public Rect onGetEpicenter(Transition transition1) {
					return epicenter;
				}
			});
		}
	}

	@Override
	public Object composeTransitions(Object enterTransition, Object sharedElementTransition, Object exitTransition) {
		Transition enter = (Transition) enterTransition;
		Transition shared = (Transition) sharedElementTransition;
		Transition exit = (Transition) exitTransition;
		Transition result;
		if (enter != null) {
			if (shared != null) {
				TransitionSet sequence = new TransitionSet();
				sequence.addTransition(enter);
				sequence.addTransition(shared);
				sequence.setOrdering(1);
				result = sequence;
			} else {
				result = enter;
			}
		} else if (shared != null) {
			result = shared;
		} else {
			result = null;
		}

		if (exit != null) {
			TransitionSet merged = new TransitionSet();
			if (result != null) {
				merged.addTransition(result);
			}

			merged.addTransition(exit);
			return merged;
		}

		return result;
	}
}
