/*
 * Place search screen for the map. Each edit of the input runs the SearchLocations use case with
 * the text and one autocomplete session token, and lists the proposals of the answer that matches
 * the current text. A tapped proposal runs FetchSearchedLocation with its place id and the same
 * token. On success the location goes to the navigator as a serializable extra of the RESULT_OK
 * activity result. The progress spinner shows while a request runs and hides on an empty field, an
 * error or a current answer.
 */
package at.renrovia.autostrom.feature.search;

import android.app.Activity;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import at.renrovia.autostrom.R;
import at.renrovia.autostrom.application.ETFMobilityApplication;
import at.renrovia.autostrom.data.source.remote.SearchLocationEntity;
import at.renrovia.autostrom.databinding.ActivitySearchBinding;
import at.renrovia.autostrom.databinding.AdapterSearchProposalBinding;
import at.renrovia.autostrom.domain.search.FetchSearchedLocation;
import at.renrovia.autostrom.domain.search.SearchLocations;

import com.google.android.libraries.places.api.model.AutocompleteSessionToken;
import com.melvitra.support.application.CoreActivity;
import com.melvitra.support.domain.UseCase;
import com.melvitra.support.domain.UseCaseHandler;

import java.util.ArrayList;
import java.util.List;

/**
 * Place search of the map. Typing lists proposals; a tapped proposal is fetched with its position
 * and handed back as the result under KEY_SEARCH_LOCATION_RESULT.
 */
public class SearchActivity extends CoreActivity {

    /**
     * Callers read the chosen location from the result bundle under this key.
     */
    public static final String KEY_SEARCH_LOCATION_RESULT = "key_searchLocationResult";

    private ActivitySearchBinding binding;
    /**
     * An inner adapter, so its rows can call select and use the activity's layout inflater.
     */
    private final ProposalAdapter adapter = new ProposalAdapter();
    // One session from the first keystroke to the fetch of the chosen place.
    private final AutocompleteSessionToken sessionToken = AutocompleteSessionToken.newInstance();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivitySearchBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        binding.actionSearchBack.setOnClickListener(v -> onBackPressed());
        // Favourites and the own position are not offered here.
        binding.groupSearchFavorites.setVisibility(View.GONE);
        binding.actionSearchMyLocation.setVisibility(View.GONE);
        // The spinner starts hidden and only appears once a query or a selection is sent.
        binding.progressSearch.setVisibility(View.GONE);

        binding.listSearchProposals.setLayoutManager(new LinearLayoutManager(this));
        binding.listSearchProposals.setAdapter(adapter);
        binding.inputSearchInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Runs after every change, so each keystroke sends its own request; search sorts
                // out stale answers.
                search(s.toString());
            }
        });
    }

    private void search(final String query) {
        // An empty field sends no request. It clears the proposals and hides the spinner, which
        // may still be showing for a request whose answer will now be dropped as stale.
        if (TextUtils.isEmpty(query)) {
            binding.progressSearch.setVisibility(View.GONE);
            adapter.setData(new ArrayList<>());
            return;
        }
        binding.progressSearch.setVisibility(View.VISIBLE);
        UseCaseHandler.getInstance().execute(new SearchLocations(),
                new SearchLocations.RequestValues(query, sessionToken),
                new UseCase.UseCaseCallback<SearchLocations.ResponseValues>() {
                    @Override
                    public void onSuccess(SearchLocations.ResponseValues response) {
                        // An answer to an older query is dropped.
                        if (!query.equals(String.valueOf(binding.inputSearchInput.getText()))) {
                            // For example, typing "wi" and then "wie" sends two requests; if the
                            // "wi" answer arrives while the field reads "wie", it ends here. The
                            // spinner is left as it is, for the path of the current text to
                            // settle.
                            return;
                        }
                        binding.progressSearch.setVisibility(View.GONE);
                        adapter.setData(response.locations());
                    }

                    @Override
                    public void onError(SearchLocations.ResponseValues response) {
                        // On error the spinner hides and the previous proposals stay in the list.
                        binding.progressSearch.setVisibility(View.GONE);
                    }
                });
    }

    /**
     * Turns a proposal into a full location: the fetch uses the proposal's place id and the
     * session token of the preceding searches. The navigator is left to hand over the result.
     */
    private void select(SearchLocationEntity proposal) {
        binding.progressSearch.setVisibility(View.VISIBLE);
        UseCaseHandler.getInstance().execute(new FetchSearchedLocation(),
                new FetchSearchedLocation.RequestValues(proposal.placeId(), sessionToken),
                new UseCase.UseCaseCallback<FetchSearchedLocation.ResponseValues>() {
                    @Override
                    public void onSuccess(FetchSearchedLocation.ResponseValues response) {
                        Bundle data = new Bundle();
                        // The location travels as a Serializable extra, and callers read it back
                        // under KEY_SEARCH_LOCATION_RESULT.
                        data.putSerializable(KEY_SEARCH_LOCATION_RESULT, response.location());
                        ETFMobilityApplication.get().navigator().setActivityResult(Activity.RESULT_OK, data);
                    }

                    @Override
                    public void onError(FetchSearchedLocation.ResponseValues response) {
                        // On failure the screen stays open with its proposals and shows a short
                        // toast, so another proposal can be tapped.
                        binding.progressSearch.setVisibility(View.GONE);
                        Toast.makeText(SearchActivity.this,
                                R.string.map_toast_set_search_location_error, Toast.LENGTH_SHORT).show();
                    }
                });
    }

    private class ProposalAdapter extends RecyclerView.Adapter<ProposalAdapter.ProposalViewHolder> {

        private final List<SearchLocationEntity> data = new ArrayList<>();

        /**
         * Replaces all proposals at once and redraws every row; an empty list clears the screen.
         */
        void setData(List<SearchLocationEntity> proposals) {
            data.clear();
            data.addAll(proposals);
            notifyDataSetChanged();
        }

        @NonNull
        @Override
        public ProposalViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new ProposalViewHolder(AdapterSearchProposalBinding.inflate(getLayoutInflater(), parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull ProposalViewHolder holder, int position) {
            SearchLocationEntity proposal = data.get(position);
            holder.binding.actionProposal.setText(proposal.name());
            // Each row's click captures its own proposal; rebinding a recycled row replaces the
            // listener.
            holder.binding.actionProposal.setOnClickListener(v -> select(proposal));
        }

        @Override
        public int getItemCount() {
            return data.size();
        }

        class ProposalViewHolder extends RecyclerView.ViewHolder {

            private final AdapterSearchProposalBinding binding;

            ProposalViewHolder(AdapterSearchProposalBinding binding) {
                super(binding.getRoot());
                this.binding = binding;
            }
        }
    }
}
