/*
 * Gives operators two removal actions. Right-clicking a living entity removes that one entity.
 * Shift-using the item in the air removes every entity within 8 blocks. Both paths run only on the
 * server and re-check that the user is an operator on the server's player list. Operator players
 * are never removed. Actual removal is delegated to EntityRemoveUtils.remove, and results are
 * reported to the user as chat messages.
 */
package org.calnono.chapterofyuusha3.comm.item;

import java.util.List;

import javax.annotation.Nullable;

import net.minecraft.network.chat.Component;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.server.players.PlayerList;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.Level;

import org.calnono.chapterofyuusha3.utils.EntityRemoveUtils;
import org.calnono.chapterofyuusha3.utils.TextBuilder;
import org.jetbrains.annotations.NotNull;

// 管理员专用实体移除工具
public class AdministratorEntityRemovalTool extends BaseItem {
    /**
     * The name is passed to BaseItem, which uses it for the tooltip translation key.
     */
    public AdministratorEntityRemovalTool(String name) {
        super(name);
    }

    @NotNull
    @Override
    public InteractionResult m_6880_(@NotNull ItemStack stack, @NotNull Player player, @NotNull LivingEntity entity, @NotNull InteractionHand usedHand) {
        // 仅服务端执行逻辑
        if (!(player instanceof ServerPlayer serverPlayer)) return InteractionResult.PASS;

        // 获取服务端实例
        MinecraftServer server = serverPlayer.m_20194_();
        // No server means there is no player list to check operator status against, so nothing
        // happens.
        if (server == null) return InteractionResult.PASS;

        // 权限检查：玩家必须是管理员
        PlayerList playerList = server.m_6846_();
        // Non-operators get PASS, so the interaction falls through as if the item had no entity
        // action.
        if (!playerList.m_11303_(serverPlayer.m_36316_())) {
            return InteractionResult.PASS;
        }

        // 处理目标实体
        return handleTargetEntity(player, entity, playerList);
    }

    /**
     * Called only after the user has passed the operator check. The entity's display name is read
     * before removal so it can still be shown in the message afterwards.
     */
    private InteractionResult handleTargetEntity(Player player, LivingEntity entity, PlayerList playerList) {
        Component entityName = entity.m_5446_();

        // 特殊处理玩家实体
        if (entity instanceof ServerPlayer targetPlayer) {
            // 二级权限检查（防止移除管理员）
            if (playerList.m_11303_(targetPlayer.m_36316_())) {
                player.m_213846_(TextBuilder.of("目标是OP不允许移除").red().build());
                // An operator target is refused with a red message. A non-operator player target
                // goes on to removal like any other entity.
                return InteractionResult.PASS;
            }
        }

        // 移除实体
        if (EntityRemoveUtils.remove(entity)) {
            player.m_213846_(TextBuilder.of(entityName).append(" 已被移除").gray().build());
        }
        return InteractionResult.SUCCESS;
    }

    @NotNull
    @Override
    public InteractionResultHolder<ItemStack> m_7203_(@NotNull Level level, Player player, @NotNull InteractionHand hand) {
        ItemStack itemInHand = player.m_21120_(hand);

        // 仅处理Shift右键操作
        if (!player.m_6144_()) {
            // Without sneaking the stack is handed back unchanged and no area removal happens.
            return InteractionResultHolder.m_19098_(itemInHand);
        }

        // 服务端执行逻辑
        if (!level.m_5776_()) {
            // Runs on the server only. The client still reaches the return below, so both sides
            // give the same result for the use.
            handleAreaRemoval(player);
        }

        return InteractionResultHolder.m_19096_(itemInHand);
    }

    private void handleAreaRemoval(Player player) {
        MinecraftServer server = player.m_20194_();
        // The operator check is repeated here because this path, unlike the entity-click path, has
        // not checked it yet.
        if (server == null) return;

        // 再次验证权限
        if (!server.m_6846_().m_11303_(player.m_36316_())) {
            return;
        }

        // 移除8格范围内实体（排除管理员玩家）
        final double radius = 8.0;
        // Predicate: a player is kept for removal only if not an operator. That includes the user,
        // who is excluded because the operator check above already passed for them. Any non-player
        // entity is kept.
        List<Entity> entities = player.m_9236_().m_6443_(
                Entity.class,
                player.m_20191_().m_82400_(radius),
                entity -> {
                    // 特殊处理玩家实体
                    if (entity instanceof Player targetPlayer) {
                        // 不移除管理员玩家
                        return !server.m_6846_().m_11303_(targetPlayer.m_36316_());
                    }
                    // 非玩家实体均移除
                    return entity != player;
                }
        );

        if (!entities.isEmpty()) {
            entities.forEach(EntityRemoveUtils::remove);
            // The reported count is the number of matched entities, not the number for which
            // remove returned true.
            player.m_213846_(TextBuilder.of("已移除 " + entities.size() + " 个实体").gray().build());
        }
    }

    @Override
    public void m_7373_(@NotNull ItemStack stack, @Nullable Level level, List<Component> tooltip, @NotNull TooltipFlag flag) {
        super.m_7373_(stack, level, tooltip, flag);
        // Called after the super line, so the translated tooltip from BaseItem comes first and
        // this line second.
        tooltip.add(TextBuilder.of("深度移除模式").oceanFlow().build());
    }
}
