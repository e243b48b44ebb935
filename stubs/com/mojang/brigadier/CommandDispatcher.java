package com.mojang.brigadier;

import com.mojang.brigadier.builder.ArgumentBuilder;
import com.mojang.brigadier.builder.LiteralArgumentBuilder;
import com.mojang.brigadier.builder.RequiredArgumentBuilder;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import com.mojang.brigadier.suggestion.Suggestions;
import com.mojang.brigadier.suggestion.SuggestionsBuilder;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.CompletableFuture;

/**
 * Stand-in for Brigadier's CommandDispatcher: a tree of literal and argument nodes that parses a
 * line word by word, checks each node's requirement and runs the last node's command.
 */
public class CommandDispatcher<S> {
    private final LiteralArgumentBuilder<S> root = LiteralArgumentBuilder.literal("");

    public void register(LiteralArgumentBuilder<S> command) {
        root.then(command);
    }

    public int execute(String input, S source) throws CommandSyntaxException {
        StringReader reader = new StringReader(input);
        Map<String, Object> arguments = new HashMap<>();
        ArgumentBuilder<S, ?> node = root;
        while (reader.canRead()) {
            if (node != root) {
                if (reader.peek() != ' ') throw new CommandSyntaxException("Expected whitespace to end one argument, but found trailing data at position " + reader.getCursor() + ": " + input);
                reader.skip();
            }
            node = child(node, reader, source, arguments);
        }
        if (node == root || node.getCommand() == null) throw new CommandSyntaxException("Unknown or incomplete command: " + input);
        return node.getCommand().run(new CommandContext<>(source, arguments));
    }

    /** The child that reads the next word: a literal that matches first, then an argument that parses. */
    private ArgumentBuilder<S, ?> child(ArgumentBuilder<S, ?> node, StringReader reader, S source, Map<String, Object> arguments) throws CommandSyntaxException {
        int start = reader.getCursor();
        CommandSyntaxException failure = null;
        // Children are tried in registration order and the first that reads a whole word wins,
        // with no backtracking if later words fail; Brigadier tries every fitting child and keeps
        // the best parse.
        for (ArgumentBuilder<S, ?> child : node.getArguments()) {
            if (!child.getRequirement().test(source)) continue;
            reader.setCursor(start);
            if (child instanceof LiteralArgumentBuilder<?> literal) {
                String word = reader.readUnquotedString();
                if (word.equals(literal.getLiteral()) && (!reader.canRead() || reader.peek() == ' ')) return child;
            } else if (child instanceof RequiredArgumentBuilder<?, ?> argument) {
                try {
                    arguments.put(argument.getName(), argument.getType().parse(reader));
                    if (!reader.canRead() || reader.peek() == ' ') return child;
                } catch (CommandSyntaxException e) {
                    failure = e;
                }
            }
        }
        if (failure != null) throw failure;
        reader.setCursor(start);
        throw new CommandSyntaxException("Unknown or incomplete command at position " + start + ": " + reader.getRemaining());
    }

    /** Suggestions for the last, unfinished word: matching literals and the argument's suggestion provider. */
    public CompletableFuture<Suggestions> getCompletionSuggestions(String input, S source) throws CommandSyntaxException {
        int lastSpace = input.lastIndexOf(' ');
        ArgumentBuilder<S, ?> node = root;
        Map<String, Object> arguments = new HashMap<>();
        if (lastSpace > 0) {
            StringReader reader = new StringReader(input.substring(0, lastSpace));
            while (reader.canRead()) {
                if (node != root) reader.skip();
                node = child(node, reader, source, arguments);
            }
        }
        SuggestionsBuilder builder = new SuggestionsBuilder(input, lastSpace + 1);
        for (ArgumentBuilder<S, ?> child : node.getArguments()) {
            if (!child.getRequirement().test(source)) continue;
            // Matching is case-sensitive here, unlike Brigadier's literal suggestions, which
            // compare in lower case.
            if (child instanceof LiteralArgumentBuilder<?> literal && literal.getLiteral().startsWith(builder.getRemaining())) {
                builder.suggest(literal.getLiteral());
            } else if (child instanceof RequiredArgumentBuilder<?, ?> argument && argument.getSuggestionsProvider() != null) {
                suggest(argument, source, arguments, builder);
            }
        }
        return builder.buildFuture();
    }

    @SuppressWarnings("unchecked")
    private void suggest(RequiredArgumentBuilder<?, ?> argument, S source, Map<String, Object> arguments, SuggestionsBuilder builder) throws CommandSyntaxException {
        ((RequiredArgumentBuilder<S, ?>) argument).getSuggestionsProvider().getSuggestions(new CommandContext<>(source, arguments), builder);
    }
}
